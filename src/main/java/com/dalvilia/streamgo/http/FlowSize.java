package com.dalvilia.streamgo.http;

import android.annotation.SuppressLint;

/**
 * Holds a traffic quantity as bytes, amount, value and a unit. Each numeric setter clamps
 * negatives to zero, and toString renders only the amount with a two-letter unit label.
 */
public class FlowSize {
    private long bytes = 0;
    private float amount = 0;
    private float value = 0;

    private FlowUnit unit = FlowUnit.enmFlowUnitMB;

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
        if (this.value < 0)
            this.value = 0;
    }

    public void setBytes(long bytes) {
        this.bytes = bytes;
        if (this.bytes < 0)
            this.bytes = 0;
    }

    public void setUnit(FlowUnit unit) {
        this.unit = unit;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
        if (this.amount < 0)
            this.amount = 0;
    }

    public FlowUnit getUnit() {
        return unit;
    }

    /**
     * Example: amount 1.5 with the default MB unit gives 1.50 MB. String.format uses the default
     * locale, so the decimal separator can differ, and byte units print as BB.
     */
    @Override
    @SuppressLint("DefaultLocale")
    public String toString() {
        String text = "BB";
        switch (getUnit()) {
            case enmFlowUnitByte:
                text = "BB";
                break;
            case enmFlowUnitKB:
                text = "KB";
                break;
            case enmFlowUnitMB:
                text = "MB";
                break;
            case enmFlowUnitGB:
                text = "GB";
                break;
        }
        return String.format("%#.2f %s", getAmount(), text);
    }
}
