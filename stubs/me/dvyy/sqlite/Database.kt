// Stand-in for the me.dvyy.sqlite library (not served): a SQLite database over sqlite-jdbc whose
// reads and writes each run as one transaction.
package me.dvyy.sqlite

import java.nio.file.Path
import java.sql.Connection
import java.sql.DriverManager
import java.sql.PreparedStatement
import java.sql.ResultSet

class Database(path: Path) {
    private val connection = DriverManager.getConnection("jdbc:sqlite:$path").apply { autoCommit = false }

    fun <T> read(block: Transaction.() -> T): T = transaction(block)

    fun <T> write(block: Transaction.() -> T): T = transaction(block)

    @Synchronized
    private fun <T> transaction(block: Transaction.() -> T): T = try {
        Transaction(connection).block().also { connection.commit() }
    } catch (ex: Throwable) {
        connection.rollback()
        throw ex
    }
}

/** Runs SQL inside one transaction, its values bound as parameters in order. */
class Transaction(private val connection: Connection) {
    fun exec(sql: String, vararg params: Any?) {
        prepare(sql, params).use { it.execute() }
    }

    fun select(sql: String, vararg params: Any?) = Statement(prepare(sql, params))

    private fun prepare(sql: String, params: Array<out Any?>) = connection.prepareStatement(sql).apply {
        params.forEachIndexed { index, value -> setObject(index + 1, value) }
    }
}

/** A query, run by [firstOrNull] or [map]; their block reads the current row, columns from 0. */
class Statement(private val statement: PreparedStatement) {
    private lateinit var row: ResultSet

    fun getDouble(column: Int): Double = row.getDouble(column + 1)

    fun getLong(column: Int): Long = row.getLong(column + 1)

    fun getText(column: Int): String = row.getString(column + 1)

    fun <T> firstOrNull(block: Statement.() -> T): T? = statement.use {
        row = it.executeQuery()
        if (row.next()) block() else null
    }

    fun <T> map(block: Statement.() -> T): List<T> = statement.use {
        row = it.executeQuery()
        buildList { while (row.next()) add(block()) }
    }
}
