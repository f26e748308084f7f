/*
 * Bundles every CSS property-group interface into one type, so a single implementing class offers
 * the full setter set.
 */
package com.bellatia.css;

/**
 * T is the implementing type itself, so inherited setters such as setFilter return T and calls
 * chain without casts.
 */
public interface CssStyleIntf<T extends CssStyleIntf<T>> extends
    AnimationIntf<T>,
    BackgroundIntf<T>,
    BasicBoxIntf<T>,
    BasicUserInterfaceIntf<T>,
    BorderIntf<T>,
    ColorIntf<T>,
    CountersIntf<T>,
    FilterEffectsIntf<T>,
    FlexibleBoxLayoutIntf<T>,
    FontIntf<T>,
    GeneratedContentForPagedMediaIntf<T>,
    ImageValuesAndReplacedContentIntf<T>,
    ListIntf<T>,
    MarqueeIntf<T>,
    MaskingIntf<T>,
    MultiColumnLayoutIntf<T>,
    PagedMediaIntf<T>,
    SpeechIntf<T>,
    TableIntf<T>,
    TextDecorationIntf<T>,
    TextIntf<T>,
    TransformIntf<T>,
    TransitionIntf<T>,
    WritingModeIntf<T> {
}
