package com.misaza.dailydazhou.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;

/**
 * Options offered when publishing a house. Each option is an id (sent back) and a label (shown).
 */
@Data
public class ConfigMode implements Serializable {
    private List<AroundsBean> arounds;
    private List<CharactersBean> characters;
    private List<DecorationsBean> decorations;
    private List<OrientationsBean> orientations;
    private List<PayTypesBean> pay_types;
    private List<RentTypesBean> rent_types;

    @Data
    public static class OptionBean implements Serializable {
        private int id;
        private String label;
    }

    /**
     * choose is the user's pick on this screen, not part of the JSON.
     */
    @Getter
    @Setter
    public static class AroundsBean extends OptionBean {
        private boolean choose;
    }

    public static class CharactersBean extends OptionBean {
    }

    public static class DecorationsBean extends OptionBean {
    }

    public static class OrientationsBean extends OptionBean {
    }

    public static class PayTypesBean extends OptionBean {
    }

    public static class RentTypesBean extends OptionBean {
    }
}
