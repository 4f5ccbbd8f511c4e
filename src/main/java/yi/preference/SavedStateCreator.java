/*
 * Parcelable.Creator for SwitchPreference.SavedState. The createFromParcel and newArray overrides
 * delegate to newState and newStateArray, which build one state from a Parcel or allocate an empty
 * typed array.
 */
package yi.preference;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The raw Creator is narrowed to SwitchPreference.SavedState through covariant return types.
 */
final class SavedStateCreator implements Parcelable.Creator {
	
    public SwitchPreference.SavedState newState(Parcel in) {
    	
        // The SavedState constructor reads the parent's state first and then the checked int.
        return new SwitchPreference.SavedState(in);
    }
    
    @Override
    public SwitchPreference.SavedState createFromParcel(Parcel in) {
    	
        return newState(in);
    }

    public SwitchPreference.SavedState[] newStateArray(int size) {
    	
        // Elements start as null.
        return new SwitchPreference.SavedState[size];
    }
    
    @Override
     public SwitchPreference.SavedState[] newArray(int size) {
    	
        return newStateArray(size);
    }
}
