/*
 * Selects which sound setting the sound picker reads, stores and titles.
 */
package unnamed;

public enum SoundTarget {
    Repetition, Exercise
}
