/*
 * Pairs a numeric fare type with a fare amount; the class is visible only inside this package.
 */
package com.jalvanex.consumer.mvp.models;

class TaskFareModel {
    private int fare_type;
    private double fare_amt;

    public TaskFareModel() {
    }

    public TaskFareModel(int fare_type, double fare_amt) {

        this.fare_type = fare_type;
        this.fare_amt = fare_amt;
    }

    public int getFareType() {
        return fare_type;
    }

    public void setFareType(int fare_type) {
        this.fare_type = fare_type;
    }

    public double getFareAmt() {
        return fare_amt;
    }

    public void setFareAmt(double fare_amt) {
        this.fare_amt = fare_amt;
    }

    /**
     * Puts no separator after the type, so type 2 with amount 5.5 gives "fare_type: 2fare_amt5.5".
     */
    @Override
    public String toString() {
        return "fare_type: " + String.valueOf(this.fare_type) + "fare_amt" + String.valueOf(this.fare_amt);
    }
}
