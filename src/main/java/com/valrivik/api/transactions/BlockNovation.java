package com.valrivik.api.transactions;

/**
 * A {@link Novation} that represents multiple individual novations
 * created with a single request to the server
 *
 */
public interface BlockNovation extends Novation, BlockTransaction {

}
