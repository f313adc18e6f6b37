/*
 * The stored int is mirrored in mValue. The row preview, the dialog panels and the hex text all
 * start from mValue. In the dialog, the chooser and the hex field feed each other: a touch on the
 * chooser rewrites the hex text, and a valid hex edit moves the chooser. OK reads the chooser's
 * colour, so a typed hex value counts only once it has moved the chooser.
 */
package com.zalleno.bloodpressure.colorpicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.zalleno.bloodpressure.databinding.ColorpickerBinding;

import java.util.Locale;

/**
 * A preference that stores one colour as an int (ARGB) under its key. The row shows the colour;
 * a tap opens a dialog (layout colorpicker) with the colour chooser, the old and the new colour
 * and a hex field. OK stores the new colour, Cancel keeps the old one. android:defaultValue is a
 * decimal int, for example -2937041.
 */
public class ColorPickerPreference extends Preference {

    /**
     * Black until onSetInitialValue reads the persisted or default value.
     */
    private int mValue = Color.BLACK;

    public ColorPickerPreference(Context context) {
        super(context);
    }

    public ColorPickerPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorPickerPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        // The default is read as an int, which is why it is written as a decimal number.
        return a.getInt(index, Color.BLACK);
    }

    @Override
    protected void onSetInitialValue(Object defaultValue) {
        // A persisted value wins, and the default applies only when nothing has been stored. With
        // no default at all, the current mValue is the fallback.
        mValue = getPersistedInt(defaultValue == null ? mValue : (Integer) defaultValue);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        View frame = holder.findViewById(android.R.id.widget_frame);
        if (frame instanceof ViewGroup) {
            ViewGroup widgetFrame = (ViewGroup) frame;
            // Clearing the frame first stops previews from piling up when the row is bound again.
            widgetFrame.removeAllViews();
            // A 32 dp square. On a screen with density 2 this is 64 by 64 pixels.
            int size = (int) (32 * getContext().getResources().getDisplayMetrics().density);
            ColorPickerPanelView preview = new ColorPickerPanelView(getContext());
            preview.setColor(mValue);
            widgetFrame.addView(preview, new ViewGroup.LayoutParams(size, size));
            widgetFrame.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onClick() {
        // A new layout is inflated on each tap, so nothing carries over from an earlier dialog
        // except mValue.
        final ColorpickerBinding binding = ColorpickerBinding.inflate(LayoutInflater.from(getContext()));
        binding.oldColorPanel.setColor(mValue);
        binding.newColorPanel.setColor(mValue);
        binding.colorPickerView.setColor(mValue);
        binding.hexVal.setText(toHex(mValue));
        // The setText here triggers afterTextChanged. That parses the same colour, finds it equal
        // to the chooser's, and so does not set it again, which stops the two from looping.
        binding.colorPickerView.setOnColorChangedListener(color -> {
            binding.newColorPanel.setColor(color);
            binding.hexVal.setText(toHex(color));
        });
        binding.hexVal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a full #RRGGBB or #AARRGGBB moves the chooser; anything else is left as typed.
                String hex = s.toString().trim();
                if (hex.startsWith("#")) {
                    hex = hex.substring(1);
                }
                // "#80FF0000" passes with 8 digits and "336699" passes with 6. "FFF" or a
                // half-typed value is ignored until it is complete.
                if (!hex.matches("[0-9a-fA-F]{6}|[0-9a-fA-F]{8}")) {
                    return;
                }
                // Parsed as a long because 8 hex digits can exceed the int range. For example,
                // FF336699 is narrowed to a negative int with the same bits.
                int color = (int) Long.parseLong(hex, 16);
                if (hex.length() == 6) {
                    // Six digits give an opaque colour: "336699" becomes 0xFF336699.
                    color |= 0xff000000;
                }
                if (color != binding.colorPickerView.getColor()) {
                    // setColor without a callback does not fire the listener, so the text being
                    // typed is not rewritten underneath the user.
                    binding.colorPickerView.setColor(color);
                    binding.newColorPanel.setColor(color);
                }
            }
        });
        new AlertDialog.Builder(getContext())
                .setTitle(getTitle())
                .setView(binding.getRoot())
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // An 8-digit hex value keeps its alpha here unless the chooser was touched
                    // afterwards, because a touch always yields an opaque colour.
                    int color = binding.colorPickerView.getColor();
                    // If the change listener refuses the colour, nothing is stored, but the dialog
                    // still closes.
                    if (callChangeListener(color)) {
                        mValue = color;
                        persistInt(color);
                        // notifyChanged rebinds the row, so onBindViewHolder redraws the preview
                        // in the new colour.
                        notifyChanged();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private static String toHex(int color) {
        // Always eight digits including alpha; Color.BLACK becomes "#FF000000".
        return String.format(Locale.US, "#%08X", color);
    }
}
