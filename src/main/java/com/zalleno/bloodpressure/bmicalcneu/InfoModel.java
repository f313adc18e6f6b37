/*
 * Holds one BMI record whose fields are set once in the constructor and then only read through
 * getters.
 */
package com.zalleno.bloodpressure.bmicalcneu;

/**
 * One BMI record (a row of bmi_table) as MyDB's GET_DATA and GET_ALL_DATA build it. Every value
 * but the id is kept as text; bmiResult holds a number such as "27.78".
 */
public class InfoModel {
    /**
     * The row key. HistoryFragment passes it to MyDB.REMOVE_RECORD to delete this record.
     */
    private int id;
    private String name;
    private String age;
    private String sex;
    private String height;
    private String weight;
    private String bmiResult;
    private String uid;

    /**
     * Stores the arguments exactly as given, with no parsing or checks, so a null or non-numeric
     * text reaches whoever reads the getter.
     */
    public InfoModel(int id, String name, String age, String sex, String height, String weight,
                     String bmiResult, String uid) {
        this.id = id;
        this.name = name;
        this.age = age;
        this.sex = sex;
        this.height = height;
        this.weight = weight;
        this.bmiResult = bmiResult;
        this.uid = uid;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAge() {
        return age;
    }

    public String getSex() {
        return sex;
    }

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }

    public String getBmiResult() {
        return bmiResult;
    }
}
