package com.lorrarex.zeus.model;

/**
 * One entry of the skills grid: a built-in skill with its icon and texts as resources, or an ad
 * with them as an image address and plain texts, the ad itself kept as the extra.
 */
public class Skill {
    public enum SkillType {
        RECORD, GIF, BLESS, ACTOR, NAME, AD
    }

    private final SkillType skillType;
    private final Object icon;
    private final Object title;
    private final Object subtitle;
    private final Object extra;

    public Skill(SkillType skillType, int icon, int title, int subtitle, Object extra) {
        this(skillType, (Object) icon, title, subtitle, extra);
    }

    public Skill(SkillType skillType, String icon, String title, String subtitle, Object extra) {
        this(skillType, (Object) icon, title, subtitle, extra);
    }

    private Skill(SkillType skillType, Object icon, Object title, Object subtitle, Object extra) {
        this.skillType = skillType;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.extra = extra;
    }

    public SkillType getSkillType() {
        return skillType;
    }

    /**
     * A drawable id (Integer) or an image address (String).
     */
    public Object getIcon() {
        return icon;
    }

    /**
     * A string id (Integer) or the text (String).
     */
    public Object getTitle() {
        return title;
    }

    public Object getSubtitle() {
        return subtitle;
    }

    public Object getExtra() {
        return extra;
    }
}
