package com.velterio.util;

import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An Observable that notifies its observers of every notifyObservers call, with no setChanged
 * needed first. The observers are kept in a copy-on-write list, so notifications may run on several
 * threads at once and none is lost, and no lock is held while observers are told.
 */
public class CxObservable extends Observable {

	private final CopyOnWriteArrayList<Observer> observers = new CopyOnWriteArrayList<Observer>();

	@Override
	public void addObserver(Observer o) {
		if (o == null) {
			throw new NullPointerException();
		}
		observers.addIfAbsent(o);
	}

	@Override
	public void deleteObserver(Observer o) {
		observers.remove(o);
	}

	@Override
	public void deleteObservers() {
		observers.clear();
	}

	@Override
	public int countObservers() {
		return observers.size();
	}

	@Override
	public void notifyObservers() {
		notifyObservers(null);
	}

	@Override
	public void notifyObservers(Object arg) {
		for (Observer o : observers) {
			o.update(this, arg);
		}
	}
}
