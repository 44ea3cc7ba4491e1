/*
 * Mutable holder for one payment record. Each setter writes one string, and a differently named
 * getter returns it unchanged.
 */
package com.jalsarex.blocklogyapp.model;

/**
 * A wallet transaction, set under the reply's names and read under the row's names.
 */
public class Transaction {

    private String course;
    private String paymentFor;
    private String paymentVia;
    /**
     * status, amount, paymentFor and paymentVia come back through getPayStatus, getPayAmount,
     * getPayFor and getPayVia.
     */
    private String status;
    /**
     * amount is a string, so sums need parsing and a null check.
     */
    private String amount;
    /**
     * getTimestamp reads initiatedAt. It stays as text, so any date parsing is the caller's job.
     */
    private String initiatedAt;

    public void setCourse(String course) {
        this.course = course;
    }

    public String getCourse() {
        return course;
    }

    public void setPaymentFor(String paymentFor) {
        this.paymentFor = paymentFor;
    }

    public String getPayFor() {
        return paymentFor;
    }

    public void setPaymentVia(String paymentVia) {
        this.paymentVia = paymentVia;
    }

    public String getPayVia() {
        return paymentVia;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPayStatus() {
        return status;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPayAmount() {
        return amount;
    }

    public void setInitiatedAt(String initiatedAt) {
        this.initiatedAt = initiatedAt;
    }

    public String getTimestamp() {
        return initiatedAt;
    }
}
