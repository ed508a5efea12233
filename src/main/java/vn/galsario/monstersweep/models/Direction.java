/*
 * Four fixed directions, two along each screen axis.
 */
package vn.galsario.monstersweep.models;

public enum Direction {
	UP, DOWN, LEFT, RIGHT
}
