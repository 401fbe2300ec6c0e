/*
 * Combines an EditText with an image button that clears it, configured from XML attributes for
 * hint, size, colour, gravity, maximum length, input type and enabled state. The clear button is
 * shown only while the field has focus and holds text, and both the focus listener and the text
 * watcher recompute that. For the signed-decimal input type the watcher also rewrites the text as
 * the user types, and every change of text is passed to an optional listener.
 */
package com.hl.lahuobao.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.hl.lahuobao.util.DisplayUtil;
import com.hl.lahuobaohuo.R;

public class EditTextWithClearBtn extends LinearLayout {
    /**
     * Default text size in sp, converted through DisplayUtil when no text_size attribute is given.
     */
    private static final int DEF_VALUE = 7;
    private static final int DEF_MAX_LENGTH = 20;
    /**
     * Values of the gravity attribute. Any other value leaves the EditText's gravity unchanged,
     * because the switch has no default branch.
     */
    private static final int GRAVITY_LEFT = 1;
    private static final int GRAVITY_CENTER = 2;
    private static final int GRAVITY_RIGHT = 3;
    private EditText edt_input;
    private ImageButton btn_delete;
    private EditTextWithClearBtn.onEditTextChangedListener textChangedListener;

    public EditTextWithClearBtn(Context context) {
        this(context, null);
    }

    public EditTextWithClearBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typeArray = context.obtainStyledAttributes(attrs, R.styleable.EditTextWithClearBtn);
        String hintText = typeArray.getString(R.styleable.EditTextWithClearBtn_hint);
        float textSize = typeArray.getDimension(R.styleable.EditTextWithClearBtn_text_size, DisplayUtil.sp2px(context, DEF_VALUE));
        String textType = typeArray.getString(R.styleable.EditTextWithClearBtn_text_type);
        int maxLength = typeArray.getInteger(R.styleable.EditTextWithClearBtn_max_length, DEF_MAX_LENGTH);
        int textColor = typeArray.getInteger(R.styleable.EditTextWithClearBtn_text_color, context.getResources().getColor(R.color.def_font_color));
        int gravity = typeArray.getInteger(R.styleable.EditTextWithClearBtn_gravity, GRAVITY_LEFT);
        int hintTextColor = typeArray.getInteger(R.styleable.EditTextWithClearBtn_hintTextColor, context.getResources().getColor(R.color.dark_bg));
        boolean isEnabled = typeArray.getBoolean(R.styleable.EditTextWithClearBtn_enabled, true);
        View view = LayoutInflater.from(context).inflate(R.layout.edit_delete, this,true);

        this.edt_input = (EditText)view.findViewById(R.id.edt_input);
        this.edt_input.setEnabled(isEnabled);
        if (this.edt_input != null) {
            this.edt_input.setSingleLine(true);
            this.edt_input.setFocusable(true);
            this.edt_input.setFocusableInTouchMode(true);
            // An empty or missing hint attribute leaves the hint untouched.
            if (hintText != null && !hintText.equalsIgnoreCase("")) {
                this.edt_input.setHint(hintText);
            }

            this.edt_input.setHintTextColor(hintTextColor);
            this.edt_input.setTextColor(textColor);
            switch(gravity) {
                case GRAVITY_LEFT:
                    this.edt_input.setGravity(Gravity.LEFT);
                    break;
                case GRAVITY_CENTER:
                    this.edt_input.setGravity(Gravity.CENTER);
                    break;
                case GRAVITY_RIGHT:
                    this.edt_input.setGravity(Gravity.RIGHT);
            }

            // This array replaces any filters already on the EditText, so maxLength, 20 by
            // default, is the only length limit.
            InputFilter[] filters = new InputFilter[]{new InputFilter.LengthFilter(maxLength)};
            this.edt_input.setFilters(filters);
            // setTextSize with one argument takes sp, so the pixel dimension read from the
            // attributes is passed through px2sp first.
            this.edt_input.setTextSize(DisplayUtil.px2sp(context, textSize));
            this.edt_input.setOnFocusChangeListener(new OnFocusChangeListener() {
                public void onFocusChange(View v, boolean hasFocus) {
                    int vi = EditTextWithClearBtn.this.edt_input.getText().length() > 0 && hasFocus?View.VISIBLE : View.GONE;
                    EditTextWithClearBtn.this.btn_delete.setVisibility(vi);
                }
            });
            // A missing or unknown text_type keeps the layout's input type. "character" only turns
            // on all-caps display and leaves the input type alone.
            if (textType != null) {
                if (textType.equalsIgnoreCase("text")) {
                    this.edt_input.setInputType(InputType.TYPE_CLASS_TEXT);
                } else if (textType.equalsIgnoreCase("number")) {
                    this.edt_input.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else if (textType != null && textType.equalsIgnoreCase("numberDecimal")) {
                    this.edt_input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
                } else if (textType.equalsIgnoreCase("password")) {
                    this.edt_input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else if (textType.equalsIgnoreCase("phone")) {
                    this.edt_input.setInputType(InputType.TYPE_CLASS_PHONE);
                } else if (textType.equalsIgnoreCase("character")) {
                    this.edt_input.setAllCaps(true);
                }
            }
            this.edt_input.addTextChangedListener(new TextWatcher() {
                // Keeps at most two decimals, a leading "0" before ".", no leading zeros and a single dot
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    int inputType = EditTextWithClearBtn.this.edt_input.getInputType();
                    // The rewrites below run only when the input type equals exactly the
                    // numberDecimal combination set above. Each setText call re-enters this
                    // watcher, so the rules are applied again to the rewritten text.
                    if (inputType != -1 && inputType == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED)) {
                        if (s.toString().contains(".")) {
                            // Example: "12.345" has its dot at index 2 and 6 - 1 - 2 = 3 digits
                            // after it, so it is cut to length 5, giving "12.34".
                            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                                s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                                EditTextWithClearBtn.this.edt_input.setText(s);
                                EditTextWithClearBtn.this.edt_input.setSelection(s.length());
                            }
                        }

                        // Example: a lone "." becomes "0." and the cursor goes after the dot at
                        // index 2.
                        if (s.toString().trim().substring(0).equals(".")) {
                            s = "0" + s;
                            EditTextWithClearBtn.this.edt_input.setText(s);
                            EditTextWithClearBtn.this.edt_input.setSelection(2);
                        }

                        // Example: "05" starts with 0 and its second character is not a dot, so
                        // the text is reduced to "0"; "0.5" passes through.
                        if (s.toString().startsWith("0") && s.toString().trim().length() > 1 && !s.toString().substring(1, 2).equals(".")) {
                            EditTextWithClearBtn.this.edt_input.setText(s.subSequence(0, 1));
                            EditTextWithClearBtn.this.edt_input.setSelection(1);
                        } else {
                            int firstDot=s.toString().indexOf('.');
                            int lastDot=s.toString().lastIndexOf('.');
                            // Example: "1.2." has dots at 1 and 3, so everything from the last dot
                            // on is dropped, giving "1.2".
                            if (firstDot != -1&&firstDot!= lastDot) {
                                s = s.toString().subSequence(0, lastDot);
                                EditTextWithClearBtn.this.edt_input.setText(s);
                                EditTextWithClearBtn.this.edt_input.setSelection(s.length());
                            }
                        }
                    }

                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void afterTextChanged(Editable s) {
                    if (EditTextWithClearBtn.this.btn_delete != null) {
                        // The clear button is hidden whenever the text becomes empty, including
                        // after the delete button sets it to "".
                        EditTextWithClearBtn.this.btn_delete.setVisibility(EditTextWithClearBtn.this.edt_input.isFocused() && s.length() > 0 ? View.VISIBLE : View.GONE);
                    }

                    if (EditTextWithClearBtn.this.textChangedListener != null) {
                        // The listener receives the untrimmed text, while getText() returns it
                        // trimmed.
                        EditTextWithClearBtn.this.textChangedListener.onEditTextChanged(EditTextWithClearBtn.this.edt_input.getText().toString());
                    }

                }
            });

            this.btn_delete = (ImageButton)findViewById(R.id.btn_delete);
            this.btn_delete.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    EditTextWithClearBtn.this.edt_input.setText("");
                }
            });
        }
        // Recycled only after every attribute has been read, because the TypedArray must not be
        // used after this call.
        typeArray.recycle();
    }

    @Override
    public void setEnabled(boolean flag) {
        // Hides the clear button whatever the flag is. The button reappears after the next text
        // change while the field is focused.
        this.edt_input.setEnabled(flag);
        this.btn_delete.setVisibility(View.GONE);
    }

    public void setClickListener(OnClickListener click){
        edt_input.setOnClickListener(click);
    }

    public String getHint() {
        // Returns an empty string when no hint is set, otherwise the hint trimmed.
        return this.edt_input.getHint() == null ? "" : this.edt_input.getHint().toString().trim();
    }

    public void setHint(String hint) {
        this.edt_input.setHint(hint);
    }

    public String getText() {
        return this.edt_input.getText().toString().trim();
    }

    public void setText(String text) {
        this.edt_input.setText(text);
    }

    /**
     * Unlike setEnabled, this leaves the clear button's visibility as it is.
     */
    public void eabled(boolean isEnabled) {
        this.edt_input.setEnabled(isEnabled);
    }

    public void setOnEditTextChangedListener(onEditTextChangedListener listener){
        this.textChangedListener = listener;
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        // Replaces the listener installed in the constructor, so after this call focus changes no
        // longer toggle the clear button; text changes still do.
        this.edt_input.setOnFocusChangeListener(listener);
    }

    /**
     * Makes the field focusable by touch and key again before requesting focus, so that the
     * request can succeed.
     */
    public void setRequestFocus(){
        this.edt_input.setFocusable(true);
        this.edt_input.setFocusableInTouchMode(true);
        this.edt_input.requestFocus();
    }

    public interface onEditTextChangedListener {
        void onEditTextChanged(String text);
    }
}
