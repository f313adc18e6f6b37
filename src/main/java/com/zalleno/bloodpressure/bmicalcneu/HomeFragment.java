package com.zalleno.bloodpressure.bmicalcneu;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.zalleno.bloodpressure.R;
import com.zalleno.bloodpressure.database.MyDB;
import com.zalleno.bloodpressure.model.ProfileModel;

import es.dmoral.toasty.Toasty;

/**
 * Shows the latest stored BMI for one profile. The profile id comes in through the arguments set
 * by NewInstance.
 */
public class HomeFragment extends Fragment {

    private static final double MOST_BMI_NORMA = 25.00;
    private static final double LEAST_BMI_NORMA = 18.50;



    private static final String ARG_VALUE = "profileid";
    private Boolean ismetric;

    public static final String BMI_EDITOR = "BMI_EDITOR";
    public static final String PREF_BMI = "PREF_BMI";


    private static final String TAG = "HomeFragment";
    private int value;

    private TextView  bmiResult, userInfo, bmiSummary;

    private ImageView expressionIcon;
    ImageView ivv;

    private double leastWeight, mostWeight;

    private SharedPreferences pref_height_weight,pref_Age_Sex, prefBmi;

    MyDB db;
    private SharedPreferences.Editor ageEditor;

    private String userWeight,userHeight, userName, userAge, userSex, summary;

    private double bmi;

    private ProfileModel profile_name_model;
    private int profilid;
    private TextView normalweightTxt;



    /**
     * The id is stored under ARG_VALUE. onCreateView reads it back and falls back to 0 when the
     * key is absent.
     */
    public  static HomeFragment NewInstance(int value){
        Bundle args= new Bundle();
        args.putInt(ARG_VALUE,value);
        HomeFragment fragment= new HomeFragment();
        fragment.setArguments(args);
        return fragment;

    }


    @Override
    public View onCreateView(
            final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {



        profilid=getArguments().getInt(ARG_VALUE, 0);
        Log.e("Bloodpressure", " received fragment value is "+profilid);

        final View rootView = inflater.inflate(R.layout.bmi_home_frag, container, false);

        bmiResult = rootView.findViewById(R.id.bmi_result);
        userInfo = rootView.findViewById(R.id.user_info);
        bmiSummary = rootView.findViewById(R.id.bmi_summary);

        expressionIcon = rootView.findViewById(R.id.expression_icon);

        ivv = rootView.findViewById(R.id.logoz);


        db= new MyDB(getContext());

        profile_name_model = db.getProfilebyUserID(profilid);


        // Every time the view is created, USER_AGE_EDITOR is overwritten with the literal text
        // "null" before anything else reads this file.
        final SharedPreferences sharedPreferences = getContext().getSharedPreferences("PREF_USER_AGE_SEX", 0);
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("USER_AGE_EDITOR", "null");
        editor.apply();

        // When "metricactive" has never been saved, metric is assumed.
        ismetric = sharedPreferences.getBoolean("metricactive", true);





        pref_height_weight = getContext().getSharedPreferences("PREF_HEIGHT_WEIGHT", 0);
        pref_Age_Sex = getContext().getSharedPreferences("PREF_USER_AGE_SEX", 0);

        Log.d("display from: ", "database");
        GET_LAST_RECORD_FROM_DATABASE();

        return rootView;
    }




    public void set_result(String name, String age, String sex, String height, String weight) {
        // In metric mode height is divided by 100 and squared, and the result is rounded to a whole
        // number. For example, weight 70 and height 175 give 70 / 3.0625 ≈ 22.86, shown as 23.0.
        // In imperial mode pounds times 703 are divided by inches squared. Non-numeric text throws
        // NumberFormatException.
        if (ismetric) {
            bmi = Math.round(Float.parseFloat(weight) / Math.pow((Float.parseFloat(height) / 100), 2));
        } else {
            bmi = Math.round(703 * Float.parseFloat(weight) / Math.pow(Float.parseFloat(height), 2));
        }

        bmiResult.setText("" + bmi);
        // The unit labels depend on ismetric, as does the calculation above.
        if (ismetric){
            userInfo.setText(age + " " + getString(R.string.user_years) + "  | " + weight + " " + getString(R.string.user_weight) + "  | " + height + " " + getString(R.string.user_height));
        }else {
            userInfo.setText(age + " " + getString(R.string.user_years) + "  | " + weight + " " + getString(R.string.weight_pounds) + "  | " + height + " " + getString(R.string.height_inches));

        }
        BMI_CLASSIFY(bmi);


        // db is otherwise created only in onCreateView, so this covers a call that arrives before
        // it.
        if(db==null){
            db = new MyDB(getContext());
        }

        // Each call adds a new row for profilid, and that row becomes what
        // GET_LAST_RECORD_FROM_DATABASE shows next.
        db.INSERT_INTO_BMI_TABLE(name,age,sex,Float.parseFloat(height),Float.parseFloat(weight),bmi,profilid);

    }

    private void GET_LAST_RECORD_FROM_DATABASE() {
        // -1 means the profile has no BMI record yet, so only a prompt is shown and the views keep
        // their layout defaults.
        int id = db.GET_LAST_ID(profilid);
        if (id == -1) {
            Toasty.info(requireActivity(), getResources().getString(R.string.enter_bmi_details), Toast.LENGTH_SHORT).show();
        }
        else {
            InfoModel infoModel = db.GET_DATA(id);
            bmiResult.setText(infoModel.getBmiResult());
            // This line always uses the metric unit labels, whatever ismetric says.
            userInfo.setText(infoModel.getAge() + " " + getString(R.string.user_years) + "  | " + infoModel.getWeight() + " " + getString(R.string.user_weight) + "  | " + infoModel.getHeight() + " " + getString(R.string.user_height));
            // The stored result is text, so it is parsed back to a number before being classified.
            BMI_CLASSIFY(Double.parseDouble(infoModel.getBmiResult()));
        }
    }


    /**
     * Bands are below 18.5, below 25, below 30, and everything else. A boundary value belongs to
     * the higher band, so 25.0 is overweight. The first two bounds are LEAST_BMI_NORMA and
     * MOST_BMI_NORMA.
     */
    public void BMI_CLASSIFY(double bmi){
        if (bmi < LEAST_BMI_NORMA) {
            bmiResult.setTextColor(Color.BLUE);
            ivv.setImageResource(R.drawable.underweight);
            expressionIcon.setImageResource(R.drawable.ic_expressions_blue);
            summary = getString(R.string.bmi_underweight);
        } else if (bmi < MOST_BMI_NORMA) {
            bmiResult.setTextColor(Color.GREEN);
            ivv.setImageResource(R.drawable.healthy);
            expressionIcon.setImageResource(R.drawable.ic_expressions_green);
            summary = getString(R.string.bmi_normal);
        } else if (bmi < 30) {
            // Orange, which has no Color constant.
            bmiResult.setTextColor(Color.rgb(255,140,0));
            ivv.setImageResource(R.drawable.overweight);
            expressionIcon.setImageResource(R.drawable.ic_expressions_yellow);
            summary = getString(R.string.bmi_overweight);

        } else {
            bmiResult.setTextColor(Color.RED);
            ivv.setImageResource(R.drawable.obese);
            expressionIcon.setImageResource(R.drawable.ic_expressions_red);
            summary = getString(R.string.bmi_obese);
        }
        bmiSummary.setText(getString(R.string.your_bmi_is) + " " + summary);
    }


    /**
     * Called in response to the user pressing the menu button.
     *
     * @param menu The options menu in which you place your items
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflate menu resource file.
        inflater.inflate(R.menu.main, menu);
        super.onCreateOptionsMenu(menu, inflater);

    }

    /**
     * Called in response to the user pressing any of the items in the menu.
     *
     * @param item The menu item selected
     * @return Return false to allow normal menu processing to proceed, true to consume it here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
}
