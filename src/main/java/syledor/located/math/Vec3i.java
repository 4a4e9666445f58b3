package syledor.located.math;

/**
 * A block position as a value: two are equal when x, y and z are.
 */
public record Vec3i(int x, int y, int z) {
}
