/*
 * Collects BubbleSeekBar settings in package-private fields, which start at the defaults shown: 0
 * to 100 in 10 sections, with progress 0. Each setter stores one value and returns the builder for
 * chaining. Nothing reaches the seek bar until build hands the whole builder to its config, and
 * calling build again applies the current values again. Only classes in this package can create
 * one, since the constructor is package-private.
 */
package cn.com.valbenia.common.view.bubblebar;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * The settings of a BubbleSeekBar, changed in a chain and applied by build(): the range and
 * progress, the number of sections and the texts under their marks (sessionTextList) and above
 * them (chooseTextList), and the colours of the track, the passed part, the thumb and its centre.
 */
public class BubbleConfigBuilder {
    float min = 0f;
    float max = 100f;
    float progress = 0f;
    int sectionCount = 10;
    int trackColor = Color.LTGRAY;
    int secondTrackColor = Color.BLUE;
    int thumbColor = Color.BLUE;
    int bigCircularCenterColor = Color.WHITE;
    int gradientStartColor = Color.BLUE;
    int gradientEndColor = Color.BLUE;
    /**
     * These four flags start false and have only switch-on setters, so once set on a builder they
     * stay set.
     */
    boolean showSectionText = false;
    boolean showSectionMark = false;
    boolean touchToSeek = false;
    boolean hideBubble = false;
    int sectionTextColor = Color.GRAY;
    int sectionTextSize = 14;
    int sectionTextPosition = 0;
    /**
     * Both lists start empty, so a builder with no texts set never holds null here.
     */
    List<String> sessionTextList = new ArrayList<>();
    List<String> chooseTextList = new ArrayList<>();

    /**
     * The seek bar that build configures, fixed at construction.
     */
    private final BubbleSeekBar seekBar;

    BubbleConfigBuilder(BubbleSeekBar seekBar) {
        this.seekBar = seekBar;
    }

    public BubbleConfigBuilder min(float min) {
        this.min = min;
        return this;
    }

    public BubbleConfigBuilder max(float max) {
        this.max = max;
        return this;
    }

    public BubbleConfigBuilder progress(float progress) {
        this.progress = progress;
        return this;
    }

    public BubbleConfigBuilder sectionCount(int sectionCount) {
        this.sectionCount = sectionCount;
        return this;
    }

    public BubbleConfigBuilder trackColor(int color) {
        this.trackColor = color;
        return this;
    }

    public BubbleConfigBuilder secondTrackColor(int color) {
        this.secondTrackColor = color;
        return this;
    }

    public BubbleConfigBuilder thumbColor(int color) {
        this.thumbColor = color;
        return this;
    }

    public BubbleConfigBuilder bigCircularCenterColor(int color) {
        this.bigCircularCenterColor = color;
        return this;
    }

    public BubbleConfigBuilder gradientStartColor(int color) {
        this.gradientStartColor = color;
        return this;
    }

    public BubbleConfigBuilder gradientEndColor(int color) {
        this.gradientEndColor = color;
        return this;
    }

    public BubbleConfigBuilder showSectionText() {
        this.showSectionText = true;
        return this;
    }

    public BubbleConfigBuilder sectionTextColor(int color) {
        this.sectionTextColor = color;
        return this;
    }

    public BubbleConfigBuilder sectionTextSize(int sp) {
        this.sectionTextSize = sp;
        return this;
    }

    /** 0 shows the section texts at the sides, 1 under the marks, 2 under the marks (chosen text above). */
    public BubbleConfigBuilder sectionTextPosition(int position) {
        this.sectionTextPosition = position;
        return this;
    }

    public BubbleConfigBuilder hideBubble() {
        this.hideBubble = true;
        return this;
    }

    public BubbleConfigBuilder showSectionMark() {
        this.showSectionMark = true;
        return this;
    }

    public BubbleConfigBuilder touchToSeek() {
        this.touchToSeek = true;
        return this;
    }

    public BubbleConfigBuilder sessionTextList(List<String> texts) {
        // Null becomes a new empty list. A non-null list is stored as given, not copied, so
        // changes made to it before build are applied.
        this.sessionTextList = texts != null ? texts : new ArrayList<String>();
        return this;
    }

    /**
     * Handles null the same way as sessionTextList.
     */
    public BubbleConfigBuilder chooseTextList(List<String> texts) {
        this.chooseTextList = texts != null ? texts : new ArrayList<String>();
        return this;
    }

    /**
     * Must come last in the chain; setters called after it do not reach the seek bar until build
     * runs again.
     */
    public void build() {
        seekBar.config(this);
    }
}
