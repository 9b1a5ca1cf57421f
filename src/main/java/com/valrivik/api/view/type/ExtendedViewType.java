/*
 * Extends `ViewType` with three composite view codes, which is possible because its constructor is
 * protected.
 */
package com.valrivik.api.view.type;

public class ExtendedViewType extends ViewType {
    private ExtendedViewType(String code) {
        super(code);
    }
    public static final ExtendedViewType PRIMEBROKER = new ExtendedViewType("primeBroker");
    public static final ExtendedViewType NOVATION = new ExtendedViewType("novationView");
    public static final ExtendedViewType HEDGESTRATEGY = new ExtendedViewType("hedgeStrategy");
}
