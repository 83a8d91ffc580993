/*
 * Tournament lifecycle states with grouping checks in which a state may belong to several groups
 * or to none, as SEATING does.
 */
package com.zenrino.lobby.vo;

public enum MtctStatus {
      CREATED, ANNOUNCED, REGISTERING, REGISTRATION_CLOSED, SEATING,
      RUNNING, FINISHED, CRASHED, CANCELED, SETTLED, PAUSED, BREAK, CANCELED_INSUFFICIENT_PLAYERS, MULTIDAY_PAUSE;
      
   /**
    * SETTLED and every pause or break state count as running, while SEATING does not.
    */
   public boolean isRunning(){
	   switch (this) {
	   case RUNNING:
	   case SETTLED:
	   case PAUSED:
	   case BREAK:
	   case MULTIDAY_PAUSE:
		   return true;
	   default:
		   return false;
	   }
   }
   
   /**
    * Only PAUSED; BREAK and MULTIDAY_PAUSE return false.
    */
   public boolean isPaused(){
	   return this == PAUSED;
   }
   
   /**
    * CRASHED and both cancel states count as finished, while SETTLED does not.
    */
   public boolean isFinished(){
	   switch (this) {
	   case FINISHED:
	   case CANCELED:
	   case CANCELED_INSUFFICIENT_PLAYERS:
	   case CRASHED:
		   return true;
	   default:
		   return false;
	   }
   }

   /**
    * CRASHED counts as canceled, while FINISHED does not.
    */
   public boolean isCanceled() {
      switch (this) {
      case CANCELED:
      case CANCELED_INSUFFICIENT_PLAYERS:
      case CRASHED:
         return true;
      default:
         return false;
      }
   }
   
   public boolean isRegistraionAvailable(){
	   switch (this) {
	   case CREATED:
	   case ANNOUNCED:
	   case REGISTERING:
		   return true;
	   default:
		   return false;
	   }
   }
   
}
