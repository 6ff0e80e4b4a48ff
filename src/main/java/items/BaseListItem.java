/*
 * Declares an abstract subtype of ItemBase that adds no members.
 */
package items;

import common.ItemBase;

public abstract class BaseListItem extends ItemBase {}
