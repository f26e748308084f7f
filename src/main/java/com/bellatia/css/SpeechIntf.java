/*
 * Declares chainable setters for speech properties: mark and rest with their before and after
 * forms, phonemes, and the voice balance, duration, pitch, pitch range, rate, stress and volume
 * settings. Every setter takes only a raw string.
 */
package com.bellatia.css;

public interface SpeechIntf<T extends SpeechIntf<T>> extends CssIntf<T> {

    T setMark(String mark);
    
    T setMarkAfter(String markAfter);
    
    T setMarkBefore(String markBefore);
    
    T setPhonemes(String phonemes);
    
    T setRest(String rest);
    
    T setRestAfter(String rest);
    
    T setRestBefore(String rest);
    
    T setVoiceBalance(String voiceBalance);
    
    T setVoiceDuration(String voiceDuration);
    
    T setVoicePitch(String voicePitch);
    
    T setVoicePitchRange(String voicePitchRange);
    
    T setVoiceRate(String voiceRate);
    
    T setVoiceStress(String voiceStress);
    
    T setVoiceVolume(String voiceVolume);
}
