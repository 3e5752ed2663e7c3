/*
 * Mutable holder pairing a label string with a value string.
 */
package app.ui2;

public final class LabelPair
{
    public String label;
    public String value;
}
