package com.misaza.dailydazhou.bean;

import java.io.Serializable;

/**
 * Has no fields, so a serialized instance carries only its type.
 */
public class BuildingListModes implements Serializable {
}
