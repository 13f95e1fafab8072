/*
 * Immutable pair of a step's description and state string, both set in the constructor. The
 * constructor accepts any state string and does not check it against the three names.
 */
package com.fendetor.main.entity;

/**
 * 案例步骤，currentState 为 COMPLETED、PROCESSING 或 DEFAULT
 */
public class RealCaseStepEntity {

    private String description;
    private String currentState;

    public RealCaseStepEntity(String description, String currentState) {
        this.description = description;
        this.currentState = currentState;
    }

    public String getDescription() {
        return description;
    }

    public String getCurrentState() {
        return currentState;
    }
}
