/*
 * Holds one IndoorLevelPickerView reference, set at construction and never reassigned.
 */
package obfuscated.app.core;

import com.naver.maps.map.widget.IndoorLevelPickerView;

public final class IndoorLevelPickerHolder {
    public final IndoorLevelPickerView pickerView;

    public IndoorLevelPickerHolder(IndoorLevelPickerView indoorLevelPickerView) {
        this.pickerView = indoorLevelPickerView;
    }
}
