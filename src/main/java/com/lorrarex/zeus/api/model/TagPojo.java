package com.lorrarex.zeus.api.model;

/**
 * An actors' tag; selected while the user has it chosen.
 */
public class TagPojo {
    private String name;
    private boolean selected;

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
