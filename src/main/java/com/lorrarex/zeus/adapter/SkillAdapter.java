/*
 * Recycles item_skill cells and fills each from a Skill whose icon, title and subtitle may each be
 * an Android resource id or another value.
 */
package com.lorrarex.zeus.adapter;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrarex.zeus.R;
import com.lorrarex.zeus.model.Skill;

import java.util.List;

/**
 * The skills grid: each cell shows its icon, title and subtitle.
 */
public class SkillAdapter extends BaseAdapter {
    private final Activity activity;
    private final List<Skill> skills;

    public SkillAdapter(Activity activity, List<Skill> skills) {
        this.activity = activity;
        this.skills = skills;
    }

    @Override
    public int getCount() {
        return skills.size();
    }

    @Override
    public Skill getItem(int position) {
        return skills.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled view is reused as it is; only new cells are inflated, and every field is set
        // again below.
        if (view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.item_skill, parent, false);
        }
        Skill skill = skills.get(position);
        SimpleDraweeView image = view.findViewById(R.id.image);
        // An Integer icon is taken as a drawable resource; anything else is turned into a string
        // and loaded as a URI.
        if (skill.getIcon() instanceof Integer) {
            image.setImageResource((Integer) skill.getIcon());
        } else {
            image.setImageURI(Uri.parse(String.valueOf(skill.getIcon())));
        }
        setText(view.findViewById(R.id.title), skill.getTitle());
        setText(view.findViewById(R.id.subtitle), skill.getSubtitle());
        return view;
    }

    private void setText(TextView textView, Object text) {
        // An Integer is a string resource id; any other object shows through toString, and null
        // sets an empty text so a recycled cell keeps no old words.
        if (text instanceof Integer) {
            textView.setText((Integer) text);
        } else {
            textView.setText(text == null ? "" : text.toString());
        }
    }
}
