/* Stand-in for AndroidPicker (cn.addapp.pickers): written from the app's calls; not the library's code. */
package cn.addapp.pickers.model;

/** Items implementing this are shown by SinglePicker with this text. */
public interface IPickerViewData {
    String getPickerViewText();
}
