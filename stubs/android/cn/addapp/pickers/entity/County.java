/* Stand-in for AndroidPicker (cn.addapp.pickers): written from the app's calls; not the library's code. */
package cn.addapp.pickers.entity;

/** JSON: {"areaId":"511702","areaName":"通川区"} */
public class County extends Area {
}
