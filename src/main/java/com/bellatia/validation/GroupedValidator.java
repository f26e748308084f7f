package com.bellatia.validation;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A Validator wrapper that associates validation groups with a validator.
 *
 * <p>GroupedValidator allows conditional validation where a validator
 * is only applied when specific groups are active. This is useful for
 * validations that should only run during certain operations like
 * create vs. update.</p>
 *
 * <p>Example usage:</p>
 * <pre>{@code
 * // Create a required validator for Create group only
 * Validator<String> createRequired = new GroupedValidator<>(
 *     new RequiredValidator<>(),
 *     DefaultGroups.Create.class
 * );
 *
 * // Apply for all groups using Default
 * Validator<String> alwaysRequired = new GroupedValidator<>(
 *     new RequiredValidator<>(),
 *     DefaultGroups.Default.class
 * );
 * }</pre>
 *
 * @see Validator#forGroups(Class[])
 */
public class GroupedValidator<T> implements Validator<T> {

    private final Validator<T> delegate;
    /**
     * A Set, so duplicate groups collapse. Its iteration order is not fixed, so the order returned
     * by groups() may vary.
     */
    private final Set<Class<? extends ValidationGroup>> groups;

    /**
     * Creates a GroupedValidator wrapping the given validator with the specified groups.
     *
     * @param delegate the validator to delegate to
     * @param groups the groups this validator applies to
     */
    @SafeVarargs
    public GroupedValidator(Validator<T> delegate, Class<? extends ValidationGroup>... groups) {
        this.delegate = delegate;
        // Zero groups give an empty set. ValidatedInput then skips this validator whenever groups
        // are given, but still runs it on an ungrouped validate. Default is not added here.
        this.groups = new HashSet<>(Arrays.asList(groups));
    }

    @Override
    public ValidationResult validate(T value, ValidationContext context) {
        // No group check happens here; selection is left to the caller, which reads groups()
        // first.
        return delegate.validate(value, context);
    }

    @Override
    public String getMessage() {
        return delegate.getMessage();
    }

    @Override
    public Validator<T> withMessage(String message) {
        // Keeps the same groups while changing only the message.
        return new GroupedValidator<>(delegate.withMessage(message),
                groups.toArray(new Class[0]));
    }

    @Override
    @SuppressWarnings("unchecked")
    public Class<? extends ValidationGroup>[] groups() {
        // A new array on each call, so edits to it do not affect this validator.
        return groups.toArray(new Class[0]);
    }

    @Override
    @SafeVarargs
    public final Validator<T> forGroups(Class<? extends ValidationGroup>... newGroups) {
        // Replaces the groups rather than adding to them. It wraps the original delegate, so
        // wrappers never nest.
        return new GroupedValidator<>(delegate, newGroups);
    }

    /**
     * Returns the underlying delegate validator.
     *
     * @return the wrapped validator
     */
    public Validator<T> getDelegate() {
        return delegate;
    }

    /**
     * Returns this validator's groups as a Set.
     *
     * @return an unmodifiable set of groups
     */
    public Set<Class<? extends ValidationGroup>> getGroupSet() {
        // A read-only view of the live set, not a copy.
        return Collections.unmodifiableSet(groups);
    }

    /**
     * Checks if this validator should run for any of the given groups.
     *
     * @param targetGroups the groups to check
     * @return true if this validator applies to at least one of the target groups
     */
    @SafeVarargs
    public final boolean belongsToAny(Class<? extends ValidationGroup>... targetGroups) {
        // An empty argument list returns false. Matching is by exact class, so a subtype of a
        // group does not count.
        for (Class<? extends ValidationGroup> targetGroup : targetGroups) {
            if (groups.contains(targetGroup)) {
                return true;
            }
        }
        return false;
    }
}
