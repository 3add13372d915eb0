/*
 * Holds a sparse row of solver coefficients as a singly linked list threaded through three
 * parallel arrays: values, variableIds and nextIndices share a slot index, head names the first
 * slot, and -1 ends the chain or marks a freed slot. Entries are kept in ascending variable id,
 * and ids map back to SolverVariable objects through the array in pool.tertiary. Adding or
 * dropping an entry also changes the variable's usageInRowCount and calls addToRow or
 * removeFromRow with system. Freed slots are reused before the arrays double in size.
 */
package unnamed;

import java.util.Arrays;

public final class LinkedVariables {
    public final Dispatcher2 pool;
    /**
     * Number of linked entries; every walk stops after this many steps as well as at -1.
     */
    public int currentSize = 0;
    @Override
    public String toString() {
        // Lists the entries in id order, each as " -> value : variable".
        int current = head;
        int j = 0;
        String str = "";
        while (current != -1 && j < currentSize) {
            str = str + " -> ";
            str = str + values[current] + " : ";
            str = str + ((SolverVariable[]) pool.tertiary)[variableIds[current]];
            current = nextIndices[current];
            j++;
        }
        return str;
    }
    public final ConstraintSystem system;
    /**
     * Slot of the lowest-id entry, or -1 when the row is empty.
     */
    public int head = -1;
    public int[] variableIds = new int[8];
    /**
     * While not full, the highest slot handed out so far; once full, it may point at a slot freed
     * by a removal so the next insert can reuse it.
     */
    public int tail = -1;
    /**
     * Set once slots have been handed out up to the array end; after that, new slots come from
     * freed ones or from growth.
     */
    public boolean full = false;
    public int[] nextIndices = new int[8];
    /**
     * Tracks the arrays' length and doubles with them.
     */
    public int currentCapacity = 8;
    public float[] values = new float[8];
    public LinkedVariables(ConstraintSystem constraintSystem, Dispatcher2 dispatcher2) {
        this.system = constraintSystem;
        this.pool = dispatcher2;
    }

    /**
     * Returns the entry at list position n, counted from head in id order, or null when n is past
     * the end.
     */
    public final SolverVariable getVariableAt(int n) {
        int current = this.head;
        int j = 0;
        while (current != -1 && j < this.currentSize) {
            if (j == n) {
                return ((SolverVariable[]) this.pool.tertiary)[this.variableIds[current]];
            }
            current = this.nextIndices[current];
            j++;
        }
        return null;
    }

    /**
     * Same walk as getVariableAt, returning 0 when n is past the end.
     */
    public final float getValueAt(int n) {
        int current = this.head;
        int j = 0;
        while (current != -1 && j < this.currentSize) {
            if (j == n) {
                return this.values[current];
            }
            current = this.nextIndices[current];
            j++;
        }
        return 0.0f;
    }

    /**
     * Sets a coefficient and replaces any existing one; a zero value removes the variable instead
     * and calls removeFromRow.
     */
    public final void putVariable(SolverVariable arrayRow, float in) {
        int currentIndex;
        if (in == 0.0f) {
            this.removeVariable(arrayRow, true);
            return;
        }
        // The first entry of an empty row always goes into slot 0.
        if (this.head == -1) {
            this.head = 0;
            this.values[this.head] = in;
            this.variableIds[this.head] = arrayRow.id;
            this.nextIndices[this.head] = -1;
            ++arrayRow.usageInRowCount;
            arrayRow.addToRow(this.system);
            ++this.currentSize;
            if (!this.full) {
                ++this.tail;
                if (this.tail >= this.variableIds.length) {
                    this.full = true;
                    this.tail = this.variableIds.length - 1;
                }
            }
            return;
        }
        int current = this.head;
        int previous = -1;
        int j = 0;
        // previous ends as the last entry with a smaller id, so the new entry links in after it
        // and id order is kept; it stays -1 when every id is larger, and the new entry becomes
        // head.
        while (current != -1 && j < this.currentSize) {
            if (this.variableIds[current] == arrayRow.id) {
                // Overwriting an existing entry changes neither the size nor the usage count.
                this.values[current] = in;
                return;
            }
            if (this.variableIds[current] < arrayRow.id) {
                previous = current;
            }
            current = this.nextIndices[current];
            ++j;
        }
        // Slot choice: the one after tail; once full, tail itself if it was freed, otherwise past
        // the end, and then the first free slot is searched for while any remain.
        int availableIndex = this.tail + 1;
        if (this.full) {
            availableIndex = this.variableIds[this.tail] != -1 ? this.variableIds.length : this.tail;
        }
        currentIndex = availableIndex;
        if (availableIndex >= this.variableIds.length && this.currentSize < this.variableIds.length) {
            for (int i = 0; i < this.variableIds.length; ++i) {
                if (this.variableIds[i] != -1) continue;
                currentIndex = i;
                break;
            }
        }
        // No free slot, so the arrays grow. Example: 8 slots all taken give slot 8 and capacity
        // 16, with full cleared and tail 7, which this insert then moves to 8; Arrays.copyOf keeps
        // the old contents.
        if (currentIndex >= this.variableIds.length) {
            currentIndex = this.variableIds.length;
            this.currentCapacity *= 2;
            this.full = false;
            this.tail = currentIndex - 1;
            this.values = Arrays.copyOf(this.values, this.currentCapacity);
            this.variableIds = Arrays.copyOf(this.variableIds, this.currentCapacity);
            this.nextIndices = Arrays.copyOf(this.nextIndices, this.currentCapacity);
        }
        this.variableIds[currentIndex] = arrayRow.id;
        this.values[currentIndex] = in;
        if (previous != -1) {
            this.nextIndices[currentIndex] = this.nextIndices[previous];
            this.nextIndices[previous] = currentIndex;
        } else {
            this.nextIndices[currentIndex] = this.head;
            this.head = currentIndex;
        }
        ++arrayRow.usageInRowCount;
        arrayRow.addToRow(this.system);
        ++this.currentSize;
        if (!this.full) {
            ++this.tail;
        }
        // Holding as many entries as the arrays have slots also counts as full.
        if (this.currentSize >= this.variableIds.length) {
            this.full = true;
        }
        if (this.tail >= this.variableIds.length) {
            this.full = true;
            this.tail = this.variableIds.length - 1;
        }
    }

    /**
     * Unlinks the variable and returns its coefficient, or 0 when it is absent or the row is
     * empty; bl decides whether removeFromRow is called, while usageInRowCount drops either way.
     */
    public final float removeVariable(SolverVariable solverVariable, boolean bl) {
        if (this.head == -1) {
            return 0.0f;
        }
        int current = this.head;
        int previous = -1;
        int j = 0;
        while (current != -1 && j < this.currentSize) {
            if (this.variableIds[current] == solverVariable.id) {
                if (current == this.head) {
                    this.head = this.nextIndices[current];
                } else {
                    // Here previous is the node just before current, since it is updated on every
                    // step.
                    this.nextIndices[previous] = this.nextIndices[current];
                }
                if (bl) {
                    solverVariable.removeFromRow(this.system);
                }
                --solverVariable.usageInRowCount;
                --this.currentSize;
                // Marks the slot free, and when full, tail points at it so the next insert reuses
                // it first. Example: with 8 full slots, removing the entry in slot 3 sets tail to
                // 3, and the next insert lands in slot 3.
                this.variableIds[current] = -1;
                if (this.full) {
                    this.tail = current;
                }
                return this.values[current];
            }
            previous = current;
            current = this.nextIndices[current];
            ++j;
        }
        return 0.0f;
    }

    /**
     * Calls removeFromRow for each listed variable the pool still resolves, then empties the list;
     * the arrays keep their length and contents, and later inserts start again at slot 0.
     */
    public final void clear() {
        int current = this.head;
        int j = 0;
        while (current != -1 && j < this.currentSize) {
            SolverVariable solverVariable = ((SolverVariable[]) this.pool.tertiary)[this.variableIds[current]];
            if (solverVariable != null) {
                solverVariable.removeFromRow(this.system);
            }
            current = this.nextIndices[current];
            ++j;
        }
        this.head = -1;
        this.tail = -1;
        this.full = false;
        this.currentSize = 0;
    }

    /**
     * Adds f to a variable's coefficient, inserting the variable when absent; removeFromSystem
     * decides whether removeFromRow runs when the sum cancels out.
     */
    public final void addVariable(SolverVariable solverVariable, float f, boolean removeFromSystem) {
        int current;
        int previous;
        int j;
        // A change within ±0.001 is dropped, so such an f never creates an entry.
        if (f > -0.001f && f < 0.001f) {
            return;
        }
        if (this.head == -1) {
            this.head = 0;
            this.values[this.head] = f;
            this.variableIds[this.head] = solverVariable.id;
            this.nextIndices[this.head] = -1;
            ++solverVariable.usageInRowCount;
            solverVariable.addToRow(this.system);
            ++this.currentSize;
            if (!this.full) {
                ++this.tail;
                if (this.tail >= this.variableIds.length) {
                    this.full = true;
                    this.tail = this.variableIds.length - 1;
                }
            }
            return;
        }
        current = this.head;
        previous = -1;
        j = 0;
        while (current != -1 && j < this.currentSize) {
            if (this.variableIds[current] == solverVariable.id) {
                this.values[current] = this.values[current] + f;
                // A sum within ±0.001 snaps to 0 and the entry is unlinked. Example: 0.5 plus
                // -0.4995 gives 0.0005, which snaps to 0 and removes the variable.
                if (this.values[current] > -0.001f && this.values[current] < 0.001f) {
                    this.values[current] = 0.0f;
                }
                if (this.values[current] == 0.0f) {
                    if (current == this.head) {
                        this.head = this.nextIndices[current];
                    } else {
                        this.nextIndices[previous] = this.nextIndices[current];
                    }
                    if (removeFromSystem) {
                        solverVariable.removeFromRow(this.system);
                    }
                    if (this.full) {
                        this.tail = current;
                    }
                    --solverVariable.usageInRowCount;
                    --this.currentSize;
                }
                return;
            }
            if (this.variableIds[current] < solverVariable.id) {
                previous = current;
            }
            current = this.nextIndices[current];
            ++j;
        }
        // j is reused as the slot index and is chosen the same way as in putVariable.
        j = this.tail + 1;
        if (this.full) {
            j = this.variableIds[this.tail] != -1 ? this.variableIds.length : this.tail;
        }
        if (j >= this.variableIds.length && this.currentSize < this.variableIds.length) {
            for (int i = 0; i < this.variableIds.length; ++i) {
                if (this.variableIds[i] != -1) continue;
                j = i;
                break;
            }
        }
        if (j >= this.variableIds.length) {
            j = this.variableIds.length;
            this.currentCapacity *= 2;
            this.full = false;
            this.tail = j - 1;
            this.values = Arrays.copyOf(this.values, this.currentCapacity);
            this.variableIds = Arrays.copyOf(this.variableIds, this.currentCapacity);
            this.nextIndices = Arrays.copyOf(this.nextIndices, this.currentCapacity);
        }
        this.variableIds[j] = solverVariable.id;
        this.values[j] = f;
        if (previous != -1) {
            this.nextIndices[j] = this.nextIndices[previous];
            this.nextIndices[previous] = j;
        } else {
            this.nextIndices[j] = this.head;
            this.head = j;
        }
        ++solverVariable.usageInRowCount;
        solverVariable.addToRow(this.system);
        ++this.currentSize;
        if (!this.full) {
            ++this.tail;
        }
        if (this.tail >= this.variableIds.length) {
            this.full = true;
            this.tail = this.variableIds.length - 1;
        }
    }

    /**
     * Returns 0 for an absent variable, the same as for a zero coefficient.
     */
    public final float getValueOf(SolverVariable solverVariable) {
        int current = this.head;
        int j = 0;
        while (current != -1 && j < this.currentSize) {
            if (this.variableIds[current] == solverVariable.id) {
                return this.values[current];
            }
            current = this.nextIndices[current];
            ++j;
        }
        return 0.0f;
    }

    public final int getSize() {
        return this.currentSize;
    }
}
