package com.valrivik.api.transactions;

/**
 * A {@link Termination} that represents multiple individual terminations
 * created with a single request to the server
 *
 */
public interface BlockTermination extends Termination, BlockTransaction {

}
