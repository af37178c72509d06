package com.lorrerio.v2.uicoreandroid;

import java.util.List;

/**
 * The state of an expandable section: its title, its rows of descriptions and whether it is
 * expanded. A Java interface, so Kotlin callers read isExpanded both as a property and a call.
 */
public interface ExpandableSectionState {
    String getTitle();

    List<List<Description>> getDescription();

    boolean isExpanded();

    void setExpanded(boolean expanded);
}
