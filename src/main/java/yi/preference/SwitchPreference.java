/*
 * Preference that shows an on/off Switch. The constructor reads its summaries, switch labels and
 * dependents flag from styled attributes. On each bind, onBindView reads the parent's private
 * checked flag by reflection and copies it into the Switch, sets the labels and attaches a
 * SwitchCheckListener, which sends user toggles back through callChangeListener and setChecked.
 * Two private superclass methods, sendAccessibilityEvent and syncSummaryView, are called by name
 * through callSuperMethod. SavedState carries the checked flag through a Parcel as an int.
 */
package yi.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.TwoStatePreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.Switch;

import com.baidu.drawable.AttrRes;
import com.baidu.drawable.StyleResources;
import com.baidu.drawable.ViewIds;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import yi.reflect.ResourceLookup;

public class SwitchPreference extends TwoStatePreference {

	/**
	 * One listener per preference, handed to every Switch this preference binds.
	 */
	private final SwitchCheckListener checkListener = new SwitchCheckListener(this);

	public SwitchPreference(Context cxt, AttributeSet as) {

		// Delegates with AttrRes.switchPreferenceStyle as the default style attribute.
		this(cxt, as, AttrRes.switchPreferenceStyle);

	}

	public SwitchPreference(Context cxt, AttributeSet as, int dsa) {

		super(cxt, as, dsa);

		// The style array and each attribute index are resolved by name through ResourceLookup.
		// Every read is done before recycle at the end, because a TypedArray must not be read
		// after it is recycled.
		int[] style_id = ResourceLookup.getStyleId("SwitchPreference");
		TypedArray a = cxt.obtainStyledAttributes(as, style_id, dsa, 0);

		setSummaryOn(a.getString(ResourceLookup.getAttrId("SwitchPreference_summaryOn")));
		setSummaryOff(a.getString(ResourceLookup.getAttrId("SwitchPreference_summaryOff")));
		setTextOn(a.getString(ResourceLookup.getAttrId("SwitchPreference_switchTextOn")));
		setTextOff(a.getString(ResourceLookup.getAttrId("SwitchPreference_switchTextOff")));
		// When the attribute is absent, the false default leaves dependents enabled while the
		// switch is on.
		setDisableDependentsState(a.getBoolean(ResourceLookup.getAttrId("SwitchPreference_disableDependentsState"),
				false));
		a.recycle();
	}

	/**
	 * 超类某方法执行
	 */
	public Object callSuperMethod(Object obj, String methodName, Object[] arguments, Class<?> ... parameterTypes){
		// Only the direct superclass of obj's runtime class is searched, so for a subclass of
		// SwitchPreference the search covers SwitchPreference rather than TwoStatePreference. A
		// missing method returns null. Any other failure, including an exception thrown by the
		// target itself, is rethrown wrapped in RuntimeException.
		try {		

			Method method = findSuperMethod(obj, methodName, parameterTypes);
			if (method == null) return null;

			method.setAccessible(true);
			return method.invoke(obj, arguments);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * 超类某字段查找
	 * */
	Field findSuperField(Object ssp, String fieldName) {
		// Searches only the fields declared on the runtime class's direct superclass. When the
		// field is absent, it prints the stack trace and returns null.
		Field field = null;
		try {
			field = ssp.getClass().getSuperclass().getDeclaredField(fieldName);
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
		return field;
	}

	/**
	 * 超类某方法查找
	 * */
	Method findSuperMethod(Object ssp, String methodName, Class<?> ... parameterTypes) {
		// Same one-level lookup as findSuperField, but for methods with exactly these parameter
		// types. Returns null when none matches.
		Method method = null;
		try {
			method = ssp.getClass().getSuperclass().getDeclaredMethod(methodName, parameterTypes);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		return method;
	}
	
	public void setTextOn(CharSequence textOn) {

		this.textOn = textOn;
		// notifyChanged makes the row rebind, and onBindView then pushes the new label to the
		// Switch.
		notifyChanged();
	}

	public void setTextOff(CharSequence textOff) {

		this.textOff = textOff;
		notifyChanged();
	}

	@Override
	protected void onBindView(View view) {
		super.onBindView(view);
		// The Switch is looked up by ViewIds.switchWidget in the bound row. When it is absent,
		// only the syncSummaryView call at the end runs.
		Switch switchView = (Switch) view.findViewById(ViewIds.switchWidget);
		if ((switchView != null) && (switchView instanceof Checkable)) {

			switchView.setTextAppearance(getContext(), StyleResources.Widget_DeviceDefault_Light_CompoundButton_Switch);

			// 读取超类私有字段mChecked
			Field field = findSuperField(this, "mChecked");
			// The field's accessible flag is saved here and restored after the read.
			boolean fa = field.isAccessible();
			field.setAccessible(true);
			boolean mChecked = false;
			try {
				// If the read throws, mChecked stays false and the Switch is shown off.
				mChecked = field.getBoolean(this); 
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
			field.setAccessible(fa);
			
			// The checked state is applied before the labels and the listener are set below.
			switchView.setChecked(mChecked);
			callSuperMethod(this, "sendAccessibilityEvent", new Object[]{switchView}, View.class);
			
			if (switchView instanceof Switch) {

				switchView.setTextOn(this.textOn);
				switchView.setTextOff(this.textOff);
				switchView.setOnCheckedChangeListener(this.checkListener);
			}
		}

		// Runs on every bind, with or without a Switch, and calls the superclass's private
		// syncSummaryView with the row view.
		callSuperMethod(this, "syncSummaryView", new Object[]{view}, View.class);
	}
	
    private CharSequence textOn;
    private CharSequence textOff;

	/**
	 * Overridden so that the same-package SwitchCheckListener can call this method, which is
	 * declared protected in another package.
	 */
	@Override
	protected boolean callChangeListener(Object newValue) {
		return super.callChangeListener(newValue);
	}

	/**
	 * Saved checked state of the switch, read back through SavedStateCreator.
	 */
	static class SavedState extends BaseSavedState {
		/**
		 * Parcelable lookup reads this static field, and SavedStateCreator builds instances
		 * through the Parcel constructor below.
		 */
		public static final Parcelable.Creator CREATOR = new SavedStateCreator();

		boolean checked;

		SavedState(Parcel source) {
			super(source);
			// Only 1 reads as checked, and any other int reads as unchecked, matching the 1/0 that
			// writeToParcel writes.
			checked = source.readInt() == 1;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// The parent's state goes first, so the constructor's super(source) consumes it before
			// reading the int.
			super.writeToParcel(dest, flags);
			dest.writeInt(checked ? 1 : 0);
		}
	}
}
