package com.bellatia.validation;

/**
 * Predefined validation groups.
 *
 * <p>This class provides common validation groups that can be used to
 * conditionally apply validations based on operation type.</p>
 *
 * @see ValidationGroup
 */
public final class DefaultGroups {

    /**
     * The Default group - validators in this group are always applied.
     *
     * <p>This is equivalent to Jakarta Validation's Default interface.
     * Use this as the base group when a validator should always run.</p>
     */
    public static final class Default implements ValidationGroup {}

    /**
     * Group for create/insert operations.
     *
     * <p>Use this group for validations that should only apply when
     * creating a new record.</p>
     */
    public static final class Create implements ValidationGroup {}

    /**
     * Group for update operations.
     *
     * <p>Use this group for validations that should only apply when
     * updating an existing record.</p>
     */
    public static final class Update implements ValidationGroup {}

    /**
     * Group for draft/save operations.
     *
     * <p>Use this group for relaxed validations that apply when
     * saving work in progress (drafts).</p>
     */
    public static final class Draft implements ValidationGroup {}

    /**
     * Utility class - prevent instantiation.
     */
    private DefaultGroups() {}
}
