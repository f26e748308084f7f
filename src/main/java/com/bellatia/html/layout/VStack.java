package com.bellatia.html.layout;

import com.bellatia.css.FlexDirection;

/**
 * A vertical stack component with gap support.
 *
 * <p>VStack provides a simple way to arrange elements vertically
 * with consistent spacing using CSS flexbox.</p>
 *
 * <p>Example usage:</p>
 * <pre>{@code
 * VStack stack = new VStack(16); // 16px gap
 * stack.addElement(new Button("First"));
 * stack.addElement(new Button("Second"));
 * stack.addElement(new Button("Third"));
 * page.add(stack);
 * }</pre>
 */
public class VStack extends Stack<VStack> {

    /**
     * Creates a VStack.
     */
    public VStack() {
        // Column direction stacks the children top to bottom.
        super(FlexDirection.COLUMN);
    }

    /**
     * Creates a VStack with the specified gap in pixels.
     *
     * @param gap gap between elements in pixels
     */
    public VStack(int gap) {
        // this() sets the column direction first; the gap is applied after it.
        this();
        setGap(gap);
    }

    /**
     * Creates a VStack with the specified gap (CSS value).
     *
     * @param gap gap (CSS value like "8px", "1rem")
     */
    public VStack(String gap) {
        this();
        setGap(gap);
    }
}
