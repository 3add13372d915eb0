/*
 * Runs a write statement whose SQL comes from `createQuery`, after the subclass `bind` has filled
 * in an entity. Each call compiles one statement, and `use` closes it even when binding throws.
 * The row count comes from `ComposableLambdaFactory.countChanges` for the same db. A null entity
 * or collection returns 0, and for a null collection nothing is compiled.
 */
package unnamed

abstract class QueryExecutor {
    abstract fun createQuery(): String

    abstract fun bind(
        statement: SqliteStatement,
        value: Any,
    )

    fun handle(
        db: Continuation3,
        value: Any?,
    ): Int {
        if (value == null) return 0
        db.compileStatement(createQuery()).use { statement ->
            bind(statement, value)
            // The value of `isDone` is read for its effect and then discarded.
            statement.isDone
        }
        return ComposableLambdaFactory.countChanges(db)
    }

    fun handleMultiple(
        db: Continuation3,
        entities: Iterable<Any?>?,
    ): Int {
        if (entities == null) return 0
        var rowsAffected = 0
        // One compiled statement is reused for all entities. Null entries are skipped without
        // counting.
        db.compileStatement(createQuery()).use { statement ->
            entities.forEach { value ->
                if (value == null) return@forEach
                bind(statement, value)
                statement.isDone
                // The reset lets the next entity bind and run on the same statement. The change
                // count is read after each entity and added to the total.
                statement.reset()
                rowsAffected += ComposableLambdaFactory.countChanges(db)
            }
        }
        return rowsAffected
    }

    fun handleMultiple(
        db: Continuation3,
        entities: Array<out Any?>?,
    ): Int {
        if (entities == null) return 0
        var rowsAffected = 0
        // Same flow as the `Iterable` overload, applied to an array.
        db.compileStatement(createQuery()).use { statement ->
            entities.forEach { value ->
                if (value == null) return@forEach
                bind(statement, value)
                statement.isDone
                statement.reset()
                rowsAffected += ComposableLambdaFactory.countChanges(db)
            }
        }
        return rowsAffected
    }
}
