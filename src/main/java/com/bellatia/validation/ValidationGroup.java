package com.bellatia.validation;

/**
 * Marker interface for validation groups.
 *
 * <p>Validation groups allow conditional validation based on operation type
 * (e.g., create vs. update) or other contextual factors. Groups are used
 * to specify which validators should be applied during validation.</p>
 *
 * <p>This is similar to Jakarta Validation's group concept, allowing you to
 * define different validation rules for different scenarios:</p>
 *
 * <ul>
 *   <li><b>Default</b> - Always applied</li>
 *   <li><b>Create</b> - Applied during create/insert operations</li>
 *   <li><b>Update</b> - Applied during update operations</li>
 * </ul>
 *
 */
public interface ValidationGroup {
    // Marker interface - no methods required
}
