/*
 * A plain mutable holder for one profile row: every field has a getter and a setter and nothing
 * else, with no validation and no derived values. Unset object fields stay null and numbers 0;
 * gender alone is a boxed Integer, so it can be null as well.
 */
package com.zalleno.bloodpressure.model;

/**
 * One profile (a row of mytab). email holds the description shown in the list; emailtwo the
 * e-mail address; picture the path of the profile photo; lastedit the time of the last save.
 */
public class ProfileModel {
    /**
     * Stays 0 until setId is called; the class never assigns it itself.
     */
    private int id;
    private String name;
    private String email;
    /**
     * The only boxed field, so getGender() may return null, and unboxing that into an int throws
     * NullPointerException.
     */
    private Integer gender;
    /**
     * Kept as text; nothing here parses it or keeps age in step with it.
     */
    private String birthdate;
    /**
     * A double, while height is an int, so weight keeps fractions and height does not.
     */
    private double weight;
    private int age;
    private int height;
    private String emailtwo;
    /**
     * heightswitch and weightswitch are plain ints, and no range is checked for either here.
     */
    private int heightswitch;
    private int weightswitch;
    private String insurance;
    private String insurancenumber;
    /**
     * A field of its own next to email, which the class comment says carries the list's
     * description; the code links the two in no way.
     */
    private String description;
    private String street;
    private String postalcode;
    private String city;
    private String phonenumber;
    private String picture;
    private String option;
    private String optiontwo;
    private String optionthree;
    /**
     * A long; the setter stores whatever it is given, and nothing stamps it automatically.
     */
    private long lastedit;

    public int getId() {
        return id;
    }

    /**
     * Setters store the given value unchanged, with no checks: a negative height or an empty name
     * is kept as it is.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getEmailtwo() {
        return emailtwo;
    }

    public void setEmailtwo(String emailtwo) {
        this.emailtwo = emailtwo;
    }

    public int getHeightswitch() {
        return heightswitch;
    }

    public void setHeightswitch(int heightswitch) {
        this.heightswitch = heightswitch;
    }

    public int getWeightswitch() {
        return weightswitch;
    }

    public void setWeightswitch(int weightswitch) {
        this.weightswitch = weightswitch;
    }

    public String getInsurance() {
        return insurance;
    }

    public void setInsurance(String insurance) {
        this.insurance = insurance;
    }

    public String getInsurancenumber() {
        return insurancenumber;
    }

    public void setInsurancenumber(String insurancenumber) {
        this.insurancenumber = insurancenumber;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getPostalcode() {
        return postalcode;
    }

    public void setPostalcode(String postalcode) {
        this.postalcode = postalcode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public String getOptiontwo() {
        return optiontwo;
    }

    public void setOptiontwo(String optiontwo) {
        this.optiontwo = optiontwo;
    }

    public String getOptionthree() {
        return optionthree;
    }

    public void setOptionthree(String optionthree) {
        this.optionthree = optionthree;
    }

    public long getLastedit() {
        return lastedit;
    }

    public void setLastedit(long lastedit) {
        this.lastedit = lastedit;
    }
}
