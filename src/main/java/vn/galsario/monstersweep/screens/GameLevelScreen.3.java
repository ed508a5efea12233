package vn.galsario.monstersweep.screens;

import com.badlogic.gdx.math.Vector2;
import com.moribitotech.mtx.interfaces.IScreen;
import com.moribitotech.mtx.screen.AbstractScreen;
import java.util.ArrayList;
import vn.galsario.monstersweep.models.Direction;
import vn.galsario.monstersweep.models.Items;
import vn.galsario.monstersweep.models.Subheadings;

/**
 * Board logic for one level. The board is a max_row x max_column grid whose outer ring (row 0, row
 * max_row-1, column 0, column max_column-1) holds items waiting to slide in, and whose inner cells
 * form the play area.
 */
public class GameLevelScreen extends AbstractScreen implements IScreen {

    /**
     * Occupancy marks for the inner cells only: arrayItemsUse[r][c] describes
     * arrayItems[r+1][c+1]. Only the string "1" is counted by the helpers below, while checkCanEat
     * treats any non-null mark as occupied.
     */
    private String[][] arrayItemsUse;
    /**
     * With 7 rows and 7 columns the inner play area is 5 x 5, using grid indices 1..5.
     */
    private int max_row = 7;
    private int max_column = 7;
    private Items[][] arrayItems;

    private Direction direction;
    private boolean canMove;
    private boolean oldcanMove;

    private Vector2 drag;

    /**
     * Vector2.angle() gives degrees counter-clockwise from the positive x axis, 0 to 360. An angle
     * exactly on 45, 135, 225 or 305 matches no branch, so the previous direction is kept.
     */
    private void checkDirection() {
        if (drag.angle() > 45 && drag.angle() < 135) {
                direction = Direction.UP;
        } else if (drag.angle() > 135 && drag.angle() < 225) {
                direction = Direction.LEFT;
        } else if (drag.angle() > 225 && drag.angle() < 305) {
                direction = Direction.DOWN;
        } else if (drag.angle() > 305 || drag.angle() < 45) {
                direction = Direction.RIGHT;
        }
    }

    /**
     * Slides the items waiting on one border into the play area, one per inner line. An item packs
     * against the side opposite the border it came from. canMove ends true only if at least one
     * item entered.
     */
    private void itemMove(Direction _direction) {

        canMove = false;

        switch (_direction) {
            case DOWN:
                // j indexes arrayItemsUse columns, so the matching grid column is j + 1.
                for (int j = 0; j < max_column - 2; j++) {
                    checkMaxItemUseColumn(j);if (checkMaxItemUseColumn(j) < max_row - 2) {
                        if (arrayItems[max_row - 1][j + 1] != null) {
                            canMove = true;
                            // The next free row is the occupied count plus one. For example, with
                            // two items in the column the bottom-border item lands in row 3.
                            int row = checkMaxItemUseColumn(j) + 1;

                            arrayItems[max_row - 1][j + 1].setRow(row);
                            arrayItems[row][j + 1] = arrayItems[max_row - 1][j + 1];
                            arrayItems[row][j + 1].setColumn(j + 1);
                            arrayItems[row][j + 1].setRow(row);
                            arrayItems[max_row - 1][j + 1].updateItem();

                            // The count is read again before this mark is written, so it still
                            // equals row - 1. The mark therefore lands on the cell just filled.
                            arrayItemsUse[checkMaxItemUseColumn(j)][j] = "1";
                        }
                    } else if (checkMaxItemUseColumn(j)
                            == max_row - 2) {
                        // The column is full, so the border item's getItems() is removed, but its
                        // array slot is left as is.
                        if (arrayItems[max_row - 1][j + 1] != null) {
                            arrayItems[max_row - 1][j + 1].getItems().remove();
                        }
                    }
                }

                // Runs after every move, so the counts already include the items that just
                // entered. A border slot is cleared only where its column still has room after
                // that.
                for (int j = 1; j < max_column - 1; j++) {
                    if (arrayItems[max_row - 1][j] != null) {
                        if (checkMaxItemUseColumn(j - 1) < max_row - 2)
                            arrayItems[max_row - 1][j] = null;
                    }
                }

                // initDown runs only after the bottom border slots have been cleared.
                initDown();
                break;
            case UP:
                for (int j = 0; j < max_column - 2; j++) {
                    checkMaxItemUseColumn(j);
                    if (checkMaxItemUseColumn(j) < max_row - 2) {
                        if (arrayItems[0][j + 1] != null) {
                            canMove = true;
                            int row = checkMaxItemUseColumn(j) + 1;
                            // Fills from the bottom edge upward. With count 2 the item goes to
                            // grid row 7 - 1 - 3 = 3.
                            arrayItems[0][j + 1].setRow(max_row - 1 - row);
                            arrayItems[max_row - 1 - row][j + 1] = arrayItems[0][j + 1];
                            arrayItems[max_row - 1 - row][j + 1].setColumn(j + 1);
                            arrayItems[max_row - 1 - row][j + 1].setRow(max_row - 1 - row);
                            arrayItems[0][j + 1].updateItem();
                            // max_row - 3 - count equals the target grid row minus one. With count
                            // 2 that is mark index 2 for grid row 3.
                            arrayItemsUse[max_row - 3 - checkMaxItemUseColumn(j)][j] = "1";
                        }
                    } else if (checkMaxItemUseColumn(j)
                            == max_row - 2) {
                        if (arrayItems[0][j + 1] != null) {
                            arrayItems[0][j + 1].getItems().remove();
                        }
                    }
                }

                for (int j = 1; j < max_column - 1; j++) {
                    if (arrayItems[0][j] != null) {
                        if (checkMaxItemUseColumn(j - 1) < max_row - 2)
                            arrayItems[0][j] = null;
                    }
                }

                initUp();
                break;
            case LEFT:
                for (int i = 0; i < max_row - 2; i++) {
                    checkMaxItemUseRow(i);
                    if (checkMaxItemUseRow(i) < max_column - 2) {
                        if (arrayItems[i + 1][max_column - 1] != null) {
                            canMove = true;
                            // Same rule as DOWN, turned sideways: with two items in the row, the
                            // right-border item lands in column 3.
                            int column = checkMaxItemUseRow(i) + 1;
                            arrayItems[i + 1][max_column - 1].setColumn(column);
                            arrayItems[i + 1][column] = arrayItems[i + 1][max_column - 1];
                            arrayItems[i + 1][column].setRow(i + 1);
                            arrayItems[i + 1][column].setColumn(column);
                            arrayItems[i + 1][max_column - 1].updateItem();
                            arrayItemsUse[i][checkMaxItemUseRow(i)] = "1";
                        }
                    } else if (checkMaxItemUseRow(i)
                            == max_column - 2) {
                        if (arrayItems[i + 1][max_column - 1] != null) {
                            arrayItems[i + 1][max_column - 1].getItems().remove();
                        }
                    }
                }

                for (int i = 1; i < max_row - 1; i++) {
                    if (arrayItems[i][max_column - 1] != null) {
                        if (checkMaxItemUseRow(i - 1) < max_column - 2)
                            arrayItems[i][max_column - 1] = null;
                    }
                }

                initRight();
                break;
            case RIGHT:
                for (int i = 0; i < max_row - 2; i++) {
                    checkMaxItemUseRow(i);
                    if (checkMaxItemUseRow(i) < max_column - 2) {
                        if (arrayItems[i + 1][0] != null) {
                            canMove = true;
                            int column = checkMaxItemUseRow(i) + 1;
                            // With count 2 the left-border item goes to column 7 - 1 - 3 = 3,
                            // filling from the right edge leftward.
                            arrayItems[i + 1][0].setColumn(max_column - 1 - column);
                            arrayItems[i + 1][max_column - 1 - column] = arrayItems[i + 1][0];
                            arrayItems[i + 1][max_column - 1 - column].setRow(i + 1);
                            arrayItems[i + 1][max_column - 1 - column].setColumn(max_column - 1 - column);
                            arrayItems[i + 1][0].updateItem();
                            // max_column - 3 - count equals the target grid column minus one.
                            arrayItemsUse[i][max_column - 3 - checkMaxItemUseRow(i)] = "1";

                        }
                    } else if (checkMaxItemUseRow(i)
                            == max_column - 2) {
                        if (arrayItems[i + 1][0] != null) {
                            arrayItems[i + 1][0].getItems().remove();
                        }
                    }
                }

                for (int i = 1; i < max_row - 1; i++) {
                    if (arrayItems[i][0] != null) {
                        if (checkMaxItemUseRow(i - 1) < max_column - 2)
                            arrayItems[i][0] = null;
                    }
                }

                initLeft();
                break;
        }
    }

    /**
     * Compacts items already in the play area toward the side chosen by _direction, keeping their
     * relative order. It does nothing unless itemOldCanMove reports a gap.
     */
    private void itemOldMove(Direction _direction) {
        if (itemOldCanMove(_direction)) {
            switch (_direction) {
                case DOWN:
                    for (int j = 1; j < max_column - 1; j++) {
                        // Lines with no items are skipped.
                        if (checkMaxItemUseColumn(j - 1) > 0) {
                            int index = 0;
                            for (int i = 0; i < max_row - 2; i++) {
                                if (arrayItemsUse[i][j - 1] != null) {
                                    if (arrayItemsUse[i][j - 1].equals("1")) {
                                        // Scanning upward with index starting at 0 keeps index <=
                                        // i. A write to index therefore never overwrites an item
                                        // that has not been visited yet. Every "1" mark needs a
                                        // non-null item at the offset grid cell.
                                        arrayItems[i + 1][j].setRow(index + 1);
                                        arrayItems[i + 1][j].updateItem();
                                        arrayItems[index + 1][j] = arrayItems[i + 1][j];
                                        arrayItems[index + 1][j].setColumn(j);
                                        arrayItems[index + 1][j].setRow(index + 1);
                                        arrayItemsUse[index][j - 1] = "1";

                                        // When the item is already in place (i == index), clearing
                                        // would erase the cell just written.
                                        if (i != index) {
                                            arrayItems[i + 1][j] = null;
                                            arrayItemsUse[i][j - 1] = null;
                                        }
                                        index++;
                                    }
                                }
                            }
                        }
                    }
                    break;
                case UP:
                    for (int j = 1; j < max_column - 1; j++) {
                        if (checkMaxItemUseColumn(j - 1) > 0) {
                            // Mirror of DOWN: the scan runs downward and index starts at the last
                            // mark row, so index >= i.
                            int index = max_row - 3;
                            for (int i = max_row - 3; i >= 0; i--) {
                                if (arrayItemsUse[i][j - 1] != null) {
                                    if (arrayItemsUse[i][j - 1].equals("1")) {
                                        arrayItems[i + 1][j].setRow(index + 1);
                                        arrayItems[i + 1][j].updateItem();
                                        arrayItems[index + 1][j] = arrayItems[i + 1][j];
                                        arrayItems[index + 1][j].setRow(index + 1);
                                        arrayItems[index + 1][j].setColumn(j);
                                        arrayItemsUse[index][j - 1] = "1";

                                        if (i != index) {
                                            arrayItems[i + 1][j] = null;
                                            arrayItemsUse[i][j - 1] = null;
                                        }

                                        index--;
                                    }
                                }
                            }
                        }
                    }
                    break;
                case LEFT:
                    for (int i = 1; i < max_row - 1; i++) {
                        if (checkMaxItemUseRow(i - 1) > 0) {
                            int index = 0;
                            for (int j = 0; j < max_column - 2; j++) {
                                if (arrayItemsUse[i - 1][j] != null) {
                                    if (arrayItemsUse[i - 1][j].equals("1")) {
                                        arrayItems[i][j + 1].setColumn(index + 1);
                                        arrayItems[i][j + 1].updateItem();
                                        arrayItems[i][index + 1] = arrayItems[i][j + 1];
                                        arrayItems[i][index + 1].setColumn(index + 1);
                                        arrayItems[i][index + 1].setRow(i);
                                        arrayItemsUse[i - 1][index] = "1";

                                        if (j != index) {
                                            arrayItems[i][j + 1] = null;
                                            arrayItemsUse[i - 1][j] = null;
                                        }

                                        index++;
                                    }
                                }
                            }
                        }
                    }
                    break;
                case RIGHT:
                    for (int i = 1; i < max_row - 1; i++) {
                        if (checkMaxItemUseRow(i - 1) > 0) {
                            int index = max_column - 3;
                            for (int j = max_column - 3; j >= 0; j--) {
                                if (arrayItemsUse[i - 1][j] != null) {
                                    if (arrayItemsUse[i - 1][j].equals("1")) {
                                        arrayItems[i][j + 1].setColumn(index + 1);
                                        arrayItems[i][j + 1].updateItem();
                                        arrayItems[i][index + 1] = arrayItems[i][j + 1];
                                        arrayItems[i][index + 1].setColumn(index + 1);
                                        arrayItems[i][index + 1].setRow(i);

                                        arrayItemsUse[i - 1][index] = "1";

                                        if (j != index) {
                                            arrayItems[i][j + 1] = null;
                                            arrayItemsUse[i - 1][j] = null;
                                        }

                                        index--;
                                    }
                                }
                            }
                        }
                    }
                    break;
            }
        }
}

    /**
     * True as soon as some line has an item outside its packed block, meaning a gap lies between
     * it and the target edge. It also sets oldcanMove.
     */
    private boolean itemOldCanMove(Direction _direction) {
        oldcanMove = false;
        switch (_direction) {
            case DOWN:
                for (int j = 1; j < max_column - 1; j++) {
                    checkMaxItemUseColumn(j - 1);

                    for (int i = 1; i < max_row - 1; i++) {
                        if (arrayItemsUse[i - 1][j - 1] != null) {
                            if (arrayItemsUse[i - 1][j - 1].equals("1")) {
                                // Packed toward index 0, the items occupy i = 1..count. For
                                // example, with count 2 an item at i = 4 means a gap, while items
                                // at i = 1 and 2 do not.
                                if (i > checkMaxItemUseColumn(j - 1)) {
                                    oldcanMove = true;
                                    return oldcanMove;
                                }
                            }
                        }
                    }
                }
            break;
            case UP:
                for (int j = 1; j < max_column - 1; j++) {
                    checkMaxItemUseColumn(j - 1);

                    for (int i = 1; i < max_row - 1; i++) {
                        if (arrayItemsUse[i - 1][j - 1] != null) {
                            if (arrayItemsUse[i - 1][j - 1].equals("1")) {
                                // Packed toward the far end, the items occupy i = max_row-1-count
                                // .. max_row-2. With count 2 that is i = 4..5, so an item at i = 3
                                // reports a gap.
                                if (i < max_row - 1 - checkMaxItemUseColumn(j - 1)) {
                                    oldcanMove = true;
                                    return oldcanMove;
                                }
                            }
                        }
                    }
                }
            break;
            case LEFT:
                for (int i = 1; i < max_row - 1; i++) {
                    checkMaxItemUseRow(i - 1);

                    for (int j = 1; j < max_column - 1; j++) {
                        if (arrayItemsUse[i - 1][j - 1] != null) {
                            if (arrayItemsUse[i - 1][j - 1].equals("1")) {
                                // The same test as DOWN, applied along a row.
                                if (j > checkMaxItemUseRow(i - 1)) {
                                    oldcanMove = true;
                                    return oldcanMove;
                                }
                            }
                        }
                    }
                }
            break;
            case RIGHT:
                for (int i = 1; i < max_row - 1; i++) {
                    checkMaxItemUseRow(i - 1);

                    for (int j = 1; j < max_column - 1; j++) {
                        if (arrayItemsUse[i - 1][j - 1] != null) {
                            if (arrayItemsUse[i - 1][j - 1].equals("1")) {
                                // The same test as UP, applied along a row.
                                if (j < max_column - 1 - checkMaxItemUseRow(i - 1)) {
                                    oldcanMove = true;
                                    return oldcanMove;
                                }
                            }
                        }
                    }
                }
            break;
        }

        return false;
    }

    /**
     * Counts "1" marks in one arrayItemsUse column (grid column _index + 1). The result is 0 to
     * max_row - 2 and says nothing about where the items sit.
     */
    private int checkMaxItemUseColumn(int _index) {
        int max = 0;
        for (int iCount = 0; iCount < max_row - 2; iCount++) {
            if (arrayItemsUse[iCount][_index] != null) {
                if (arrayItemsUse[iCount][_index].equals("1")) {
                    max++;
                }
            }
        }

        return max;
    }

    /**
     * Row counterpart of checkMaxItemUseColumn, ranging from 0 to max_column - 2.
     */
    private int checkMaxItemUseRow(int _index) {
        int max = 0;

        for (int iCount = 0; iCount < max_column - 2; iCount++) {
            if (arrayItemsUse[_index][iCount] != null) {
                if (arrayItemsUse[_index][iCount].equals("1")) {
                    max++;
                }
            }
        }

        return max;
    }

    /**
     * Groups the occupied inner items by getID and hands each group to Subheadings.subHeadings. It
     * returns true if any occupied item then has a value of 3 or more.
     */
    private boolean checkCanEat() {
        ArrayList<Items> arrayCloud = new ArrayList<Items>();
        ArrayList<Items> arrayElephant = new ArrayList<Items>();
        ArrayList<Items> arrayTiger = new ArrayList<Items>();
        ArrayList<Items> arrayGiraffe = new ArrayList<Items>();
        ArrayList<Items> arrayDeerEasy = new ArrayList<Items>();
        ArrayList<Items> arrayDeerHard = new ArrayList<Items>();
        ArrayList<Items> arrayRabbit = new ArrayList<Items>();
        ArrayList<Items> arrayLion2 = new ArrayList<Items>();
        ArrayList<Items> arrayBug = new ArrayList<Items>();
        ArrayList<Items> arrayLion1 = new ArrayList<Items>();

        for (int i = 1; i < max_row - 1; i++) {
            for (int j = 1; j < max_column - 1; j++) {
                if (arrayItemsUse[i - 1][j - 1] != null) {
                    // Every non-null mark requires a non-null item at [i][j]. IDs outside 1..10
                    // join no group.
                    switch (arrayItems[i][j].getID()) {
                        case 1:
                            arrayCloud.add(arrayItems[i][j]);
                            break;
                        case 2:
                            arrayElephant.add(arrayItems[i][j]);
                            break;
                        case 3:
                            arrayTiger.add(arrayItems[i][j]);
                            break;
                        case 4:
                            arrayGiraffe.add(arrayItems[i][j]);
                            break;
                        case 5:
                            arrayDeerEasy.add(arrayItems[i][j]);
                            break;
                        case 6:
                            arrayDeerHard.add(arrayItems[i][j]);
                            break;
                        case 7:
                            arrayRabbit.add(arrayItems[i][j]);
                            break;
                        case 8:
                            arrayLion2.add(arrayItems[i][j]);
                            break;
                        case 9:
                            arrayBug.add(arrayItems[i][j]);
                            break;
                        case 10:
                            arrayLion1.add(arrayItems[i][j]);
                            break;
                    }
                }
            }
        }

        Subheadings.subHeadings(arrayCloud);
        Subheadings.subHeadings(arrayElephant);
        Subheadings.subHeadings(arrayTiger);
        Subheadings.subHeadings(arrayGiraffe);
        Subheadings.subHeadings(arrayDeerEasy);
        Subheadings.subHeadings(arrayDeerHard);
        Subheadings.subHeadings(arrayRabbit);
        Subheadings.subHeadings(arrayLion2);
        Subheadings.subHeadings(arrayBug);
        Subheadings.subHeadings(arrayLion1);

        // Values are read only after all ten groups have been processed.
        for (int i = 1; i < max_row - 1; i++) {
            for (int j = 1; j < max_column - 1; j++) {
                if (arrayItemsUse[i - 1][j - 1] != null) {
                    // Returns on the first match, so the remaining cells are not examined.
                    if (arrayItems[i][j].getValue() >= 3) {
                        return true;
                    }
                }
            }
        }

        return false;
    }
}
