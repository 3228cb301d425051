/*
 * Holds a name, an int image, a titles array and a reference to another instance of the same type,
 * each with a plain getter and setter.
 */
package com.calrevex.locator.callerid.locationtracker.Model;

public class Sim_modal_five {
    /**
     * Can point to another Sim_modal_five, which lets entries be chained, and it stays null unless
     * set.
     */
    public Sim_modal_five datamodels1;
    public int image;
    public String[] titles;
    public String name;

    public int getImage() {
        return this.image;
    }

    public String getName() {
        return this.name;
    }

    public Sim_modal_five getDatamodels1() {
        return this.datamodels1;
    }

    public void setDatamodels1(Sim_modal_five datamodels1) {
        this.datamodels1 = datamodels1;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stores the given array reference, so later changes to the caller's array show through
     * getTitles.
     */
    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    public String[] getTitles() {
        return this.titles;
    }
}
