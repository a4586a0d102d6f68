package com.welnozo.android.widget.indexBar.decoration;

/**
 * Gives SectionDecoration the group of each adapter position. Rows of one group must be adjacent;
 * an empty or null name means the row has no header.
 */
public interface GroupListener {
    String getGroupName(int position);
}
