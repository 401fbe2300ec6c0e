/*
 * Robolectric tests for the app's custom widgets inside a plain Activity. EditTextWithClearBtn is
 * built from an attribute set the way layout inflation would build it. The tests also cover
 * DateTimePicker, DateTimeWithAMPicker, and LoadingHandler together with MyDialog. Typing is
 * simulated one character at a time at the end of the text, and wheel scrolls go through
 * NumberPicker's notifying path, so the controls' filters and listeners see input as a user would
 * produce it.
 */
package com.hl.lahuobao;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import com.hl.lahuobao.common.LoadingHandler;
import com.hl.lahuobao.controls.DateTimePicker;
import com.hl.lahuobao.controls.DateTimeWithAMPicker;
import com.hl.lahuobao.controls.EditTextWithClearBtn;
import com.hl.lahuobao.controls.MyDialog;
import com.hl.lahuobao.controls.MyProgressBar;
import com.hl.lahuobaohuo.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The controls other code builds on. */
@RunWith(RobolectricTestRunner.class)
public class ControlsTest {
	private Activity activity;

	@Before
	public void open() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	/** An EditTextWithClearBtn as a layout inflates it: the app's attributes, shown in the activity. */
	private EditText edit(String textType, String enabled) {
		// Attribute values are given as strings under the app's attr ids; max_length 6 is what
		// cuts "1234567" down to "123456" below.
		AttributeSet attrs = Robolectric.buildAttributeSet()
				.addAttribute(R.attr.hint, "输入金额")
				.addAttribute(R.attr.text_type, textType)
				.addAttribute(R.attr.max_length, "6")
				.addAttribute(R.attr.gravity, "3")
				.addAttribute(R.attr.enabled, enabled)
				.build();
		// Setting the control as the content view and idling lets work posted during its
		// construction run before the inner edt_input is looked up.
		activity.setContentView(new EditTextWithClearBtn(activity, attrs));
		shadowOf(Looper.getMainLooper()).idle();
		return (EditText) activity.findViewById(R.id.edt_input);
	}

	/** Types as the keyboard does, one character at a time at the end. */
	private static String type(EditText edit, String keys) {
		// Editable.append goes through replace, which applies the field's InputFilters and fires
		// its TextWatchers once per character.
		for (char c : keys.toCharArray())
			edit.getText().append(c);
		return edit.getText().toString();
	}

	@Test
	public void editTextWithClearBtnTakesItsAttributesAndClears() {
		EditText edit = edit("numberDecimal", "true");
		// The inner EditText sits two levels below the control.
		EditTextWithClearBtn control = (EditTextWithClearBtn) edit.getParent().getParent();
		View clear = activity.findViewById(R.id.btn_delete);
		assertEquals("输入金额", edit.getHint().toString());
		assertEquals(Gravity.RIGHT, edit.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
		// numberDecimal must give the signed decimal number input type.
		assertEquals(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED, edit.getInputType());
		// The seventh key is dropped by the 6-character limit.
		assertEquals("123456", type(edit, "1234567"));

		// The clear button stays hidden until the field has focus and text, then hides again once
		// clearing empties the field.
		assertEquals(View.GONE, clear.getVisibility());
		control.setRequestFocus();
		assertTrue(edit.isFocused());
		assertEquals(View.VISIBLE, clear.getVisibility());
		clear.performClick();
		assertEquals("", control.getText());
		assertEquals(View.GONE, clear.getVisibility());

		// enabled "false" in the attributes must disable the inner EditText.
		assertFalse(edit("text", "false").isEnabled());
	}

	@Test
	public void editTextWithClearBtnOfAnyTypeTakesDefaultColoursReportsTypingAndEnablesAgain() {
		EditText edit = edit("text", "true");
		EditTextWithClearBtn control = (EditTextWithClearBtn) edit.getParent().getParent();
		// With no colour attributes, the text and hint colours must be def_font_color and dark_bg.
		assertEquals(activity.getResources().getColor(R.color.def_font_color), edit.getCurrentTextColor());
		assertEquals(activity.getResources().getColor(R.color.dark_bg), edit.getCurrentHintTextColor());

		List<String> changes = new ArrayList<>();
		control.setOnEditTextChangedListener(changes::add);
		control.setRequestFocus();
		type(edit, "ab");
		// The listener receives the whole text after each key, not the key alone.
		assertEquals(List.of("a", "ab"), changes);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_delete).getVisibility());

		// setEnabled on the control must reach the inner EditText in both directions.
		control.setEnabled(false);
		assertFalse(edit.isEnabled());
		control.setEnabled(true);
		assertTrue(edit.isEnabled());
	}

	@Test
	public void numberDecimalKeepsTwoDecimalsOneDotALeadingZeroAndNoLeadingZeros() {
		EditText edit = edit("numberDecimal", "true");
		// Each case traced by keys: the third decimal is dropped; a leading dot becomes "0."; a
		// second dot and a trailing dot are dropped; after a lone zero, the next digit is dropped.
		assertEquals("1.23", type(edit, "1.234"));
		edit.setText("");
		assertEquals("0.5", type(edit, ".5"));
		edit.setText("");
		assertEquals("2.5", type(edit, "2..5."));
		edit.setText("");
		assertEquals("0", type(edit, "07"));
	}

	@Test
	public void dateTimePickerReturnsThePickedDateAndTime() {
		// The inner DatePicker and TimePicker are set directly, and getTimeCalendar must combine
		// both, with 17 read as hour of day.
		DateTimePicker picker = new DateTimePicker(activity);
		((DatePicker) picker.findViewById(R.id.datePicker)).updateDate(2024, Calendar.MARCH, 9);
		TimePicker time = (TimePicker) picker.findViewById(R.id.timePicker);
		time.setHour(17);
		time.setMinute(45);
		Calendar picked = picker.getTimeCalendar();
		assertArrayEquals(new int[] { 2024, Calendar.MARCH, 9, 17, 45 }, new int[] { picked.get(Calendar.YEAR),
				picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH), picked.get(Calendar.HOUR_OF_DAY), picked.get(Calendar.MINUTE) });
	}

	/** What a user's scroll of the wheel does: NumberPicker sets the value and tells its listener. */
	private static void scrollTo(NumberPicker wheel, int value) {
		// NumberPicker.setValue does not call the change listener, so the private setter is called
		// with notify true, as a user's scroll does.
		ReflectionHelpers.callInstanceMethod(wheel, "setValueInternal", ClassParameter.from(int.class, value), ClassParameter.from(boolean.class, true));
	}

	@Test
	public void dateTimeWithAMPickerShowsSevenDaysAndReportsChanges() {
		Calendar day = Calendar.getInstance();
		day.set(2024, Calendar.MARCH, 1);
		// The third argument is 2, and the assertions below show the half-day wheel then starts at
		// value 1.
		DateTimeWithAMPicker picker = new DateTimeWithAMPicker(activity, day, 2);
		NumberPicker dates = (NumberPicker) picker.findViewById(R.id.np_date);
		NumberPicker halves = (NumberPicker) picker.findViewById(R.id.np_halfday);
		String[] shown = dates.getDisplayedValues();
		// Seven entries, with the given day at index 3 and three days on each side; the date wheel
		// starts on that middle entry.
		assertEquals(7, shown.length);
		assertTrue(shown[0].startsWith("02/27 ") && shown[3].startsWith("03/01 ") && shown[6].startsWith("03/04 "));
		assertEquals(3, dates.getValue());
		assertEquals(1, halves.getValue());

		List<String> reports = new ArrayList<>();
		picker.setOnDateTimeChangedListener((view, y, m, d) -> reports.add(y + "-" + (m + 1) + "-" + d));
		picker.setAMChangedLister((view, half) -> reports.add("half " + half));
		// Scrolling two entries past the middle reports that day and then re-centres the list on
		// it, so the middle entry shows the new day and the wheel is back at 3.
		scrollTo(dates, 5);
		assertEquals("03/03 ", dates.getDisplayedValues()[3].substring(0, 6));
		assertEquals(3, dates.getValue());
		scrollTo(halves, 0);
		// The date change reports the new date and then the current half-day; the half-day scroll
		// then reports 0.
		assertEquals(List.of("2024-3-3", "half 1", "half 0"), reports);
	}

	@Test
	public void loadingHandlerShowsAndHidesItsDialogWhichCallsItsDismissListener() {
		MyDialog dialog = MyProgressBar.createLoadingDialog(activity, "加载中");
		boolean[] dismissed = new boolean[1];
		dialog.setDismissListener(() -> dismissed[0] = true);
		// The anonymous subclass gives the test a way to call hiddenProgress.
		var handler = new LoadingHandler(dialog) {
			void hide() {
				hiddenProgress();
			}
		};
		handler.showProgressDialog();
		// The main looper is idled before each check so that any posted show or hide has already
		// run.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(dialog.isShowing());
		handler.hide();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertTrue(dismissed[0]);

		boolean[] given = new boolean[1];
		dismissed[0] = false;
		dialog.show();
		// dismiss with its own callback must run that callback and not the dismiss listener set
		// earlier.
		dialog.dismiss(() -> given[0] = true);
		assertTrue(given[0]);
		assertFalse(dismissed[0]);
	}
}
