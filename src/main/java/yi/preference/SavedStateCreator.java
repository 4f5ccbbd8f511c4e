package yi.preference;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The raw Creator is narrowed to SwitcherPreference.SavedState through covariant return types.
 */
final class SavedStateCreator implements Parcelable.Creator {
	
    public SwitcherPreference.SavedState newState(Parcel in) {
    	
        return new SwitcherPreference.SavedState(in);
    }
    
    @Override
    public SwitcherPreference.SavedState createFromParcel(Parcel in) {
    	
        return newState(in);
    }

    public SwitcherPreference.SavedState[] newStateArray(int size) {
    	
        // Returns an array of the given size with every element null, as Parcelable.Creator
        // requires.
        return new SwitcherPreference.SavedState[size];
    }
    
    @Override
     public SwitcherPreference.SavedState[] newArray(int size) {
    	
        return newStateArray(size);
    }
}
