// Stand-in for the PickerView library's listener, which this project could not fetch:
// told the indexes picked in up to three option columns.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
