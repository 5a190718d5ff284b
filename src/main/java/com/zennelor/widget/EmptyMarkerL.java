/*
 * Empty package-private class with no members or behavior.
 */
package com.zennelor.widget;

class EmptyMarkerL {
}
