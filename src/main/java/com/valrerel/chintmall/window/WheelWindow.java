/*
 * Shows a full-width popup with three NumberPicker wheels, for province, city and district, plus a
 * confirm button. Changing the province refills the city wheel and, through it, the district
 * wheel; changing the city refills only the district wheel. Each refill resets the refilled wheels
 * to their first entry. On confirm, the three current indexes are looked up in the same data list,
 * and the names and ids go to the listener before the popup closes. setListener must be called
 * before confirm is tapped.
 */
package com.valrerel.chintmall.window;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.valrerel.chintmall.R;
import com.valrerel.chintmall.model.Province;

import java.util.List;

/**
 * Bottom popup with province, city and district wheels; "确定" reports the chosen area.
 */
public class WheelWindow extends PopupWindow {

    /**
     * The wheel values are positions in this list and its nested lists, so the data must not
     * change while the window is open.
     */
    private List<Province> data;
    private NumberPicker provincePicker;
    private NumberPicker cityPicker;
    private NumberPicker districtPicker;
    private OnSelectCityListener listener;

    public WheelWindow(Context context, List<Province> data) {
        super(context);
        this.data = data;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        Button confirm = new Button(context);
        confirm.setText("确定");
        LinearLayout.LayoutParams confirmParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        confirmParams.gravity = Gravity.END;
        content.addView(confirm, confirmParams);
        LinearLayout wheels = new LinearLayout(context);
        provincePicker = addPicker(context, wheels);
        cityPicker = addPicker(context, wheels);
        districtPicker = addPicker(context, wheels);
        content.addView(wheels);

        // An empty list would make setValues call setMaxValue(-1), which NumberPicker rejects with
        // an exception, so at least one province is required; every city list and district list
        // needs at least one entry for the same reason.
        String[] names = new String[data.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = data.get(i).getName();
        }
        setValues(provincePicker, names);
        // Fills the city and district wheels for province 0 before any listener is attached, so
        // all three wheels have entries when the popup first appears.
        updateCities();
        provincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Rebuilds the cities and then the districts, so a city index from the old
                // province never survives a province change.
                updateCities();
            }
        });
        cityPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDistricts();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every refill resets the lower wheels to 0 with a range matching the new list, so
                // these three indexes always fall inside the lists they came from.
                Province province = WheelWindow.this.data.get(provincePicker.getValue());
                Province.City city = province.getCities().get(cityPicker.getValue());
                Province.District district = city.getDistricts().get(districtPicker.getValue());
                // listener stays null until setListener is called, and tapping confirm before that
                // throws NullPointerException here.
                listener.onSelect(province.getName(), city.getName(), district.getName(),
                        province.getId(), city.getId(), district.getId());
                // The popup is dismissed only after the listener has returned.
                dismiss();
            }
        });

        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable lets the popup take key events, so the back key closes it.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setAnimationStyle(R.style.popwindow_anim_style);
    }

    public void setListener(OnSelectCityListener listener) {
        this.listener = listener;
    }

    private static NumberPicker addPicker(Context context, LinearLayout parent) {
        NumberPicker picker = new NumberPicker(context);
        // Blocking descendant focus stops the picker's inner text field from taking focus or
        // opening a keyboard, so the wheels can only be scrolled, not typed into.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // A width of 0 with weight 1 splits the row into three equal columns.
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private static void setValues(NumberPicker picker, String[] values) {
        // The old displayed array must be cleared first. Otherwise, when growing from 3 names to
        // 10, setMaxValue(9) would make the picker index past the end of the old 3-name array.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        // Resets the wheel to the first entry, so a value left over from a longer list never
        // points past the new maximum.
        picker.setValue(0);
    }

    private void updateCities() {
        // Reads the province index as it stands now, then fills the city wheel and refills the
        // districts for city 0 of that province.
        List<Province.City> cities = data.get(provincePicker.getValue()).getCities();
        String[] names = new String[cities.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = cities.get(i).getName();
        }
        setValues(cityPicker, names);
        updateDistricts();
    }

    private void updateDistricts() {
        // Indexes through both current values, so the city wheel must already match the current
        // province; updateCities keeps that true by refilling cities before calling this.
        List<Province.District> districts = data.get(provincePicker.getValue()).getCities()
                .get(cityPicker.getValue()).getDistricts();
        String[] names = new String[districts.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = districts.get(i).getName();
        }
        setValues(districtPicker, names);
    }

    public interface OnSelectCityListener {
        /**
         * Passes the names and the ids together, and the third name, given as area, is the
         * district's name.
         */
        void onSelect(String province, String city, String area, int provinceId, int cityId, int districtId);
    }
}
