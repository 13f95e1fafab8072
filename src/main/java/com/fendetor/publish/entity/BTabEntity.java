/*
 * Pairs a tab with a sub-tab, and two instances are equal when both numbers match. hashCode sums
 * the two, so (1,2) and (2,1) share a hash but are not equal.
 */
package com.fendetor.publish.entity;

public class BTabEntity {
    public int tab;
    public int subTab;
    public boolean equals(Object object){
        BTabEntity entity=(BTabEntity)object;
        return entity.tab==this.tab&&entity.subTab==this.subTab;
    }
    public int hashCode(){
        return tab+subTab;
    }
}
