/* Stand-in for AndroidPicker (cn.addapp.pickers): written from the app's calls; not the library's code. */
package cn.addapp.pickers.entity;

/** Common part of Province / City / County; Gson reads "areaId" and "areaName". */
public abstract class Area {
    private String areaId;
    private String areaName;

    public String getId() {
        return areaId;
    }

    public String getName() {
        return areaName;
    }
}
