/*
 * A label with a selected flag and a count, kept private behind getters and setters; a new item
 * has a null label, false and 0.
 */
package com.altato.user.entity;

public class SelectableItem
{
	private String label;
    private boolean selected;
    private int count;

    public String getLabel()
    {
        return label;
    }
    
    public int getCount()
    {
        return count;
    }

    public boolean isSelected()
    {
        return selected;
    }

    public void setLabel(String label)
    {
        this.label = label;
    }
    
    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }

    public void setCount(int count)
    {
        this.count = count;
    }
}
