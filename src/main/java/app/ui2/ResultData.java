/*
 * Mutable holder for a name, a description and an untyped list.
 */
package app.ui2;

import java.util.List;

public final class ResultData
{
    public String name;
    public String description;
    public List items;
}
