package common;

/** Base of the app's list items; it carries no members of its own. */
public abstract class ItemBase {}
