-- Schema of the back-end server's database (H2 in Oracle mode, in-process).
-- Holds the tables the server's SQL names: users and their authentication, institutions,
-- module access, bulk account authorisation, password history, the message audit and the
-- holidays of the "Holiday" cache.

create table INSTITUTION (
	INSTITUTIONID number(10) primary key,
	NAME varchar2(100) not null,
	SHORTNAME varchar2(30) not null,
	ISTESTINST varchar2(1) default 'N'
);

create table USERAUTHENTICATION (
	USERNAME varchar2(30) primary key,
	PASSWORD varchar2(100) not null,
	FIRSTNAME varchar2(50),
	LASTNAME varchar2(50),
	EMAIL varchar2(100),
	WORKPHONE varchar2(30),
	USERTYPE varchar2(1),
	DESK varchar2(30),
	PRIMARYLEGALENTITY varchar2(30),
	INSTITUTIONID number(10) references INSTITUTION (INSTITUTIONID),
	ISACTIVE varchar2(1) default 'Y',
	LOGINDENYMESSAGE varchar2(200),
	FAILEDLOGINATTEMPTS number(5) default 0,
	LASTLOGINTIME date,
	PASSWORDEXPIRETIME date,
	PASSWORDCHANGEDTIME date
);

create table USERMODULEACCESS (
	USERNAME varchar2(30) not null references USERAUTHENTICATION (USERNAME),
	PROPERTY varchar2(30) not null,
	ACCESSLEVEL varchar2(1) not null,
	primary key (USERNAME, PROPERTY)
);

-- Which users a bulk connection of an institution may log in for.
create table BULKACCOUNTAUTHORIZATION (
	INSTITUTIONID number(10) not null references INSTITUTION (INSTITUTIONID),
	USERNAME varchar2(30) not null references USERAUTHENTICATION (USERNAME),
	primary key (INSTITUTIONID, USERNAME)
);

create table PASSWORDHISTORY (
	USERNAME varchar2(30) not null references USERAUTHENTICATION (USERNAME),
	PASSWORD varchar2(100) not null,
	CREATEDTIME timestamp not null
);

create sequence MESSENGERAUDITIDSEQ;

create table MESSENGERAUDIT (
	ID number(19) primary key,
	SESSIONID varchar2(100),
	CLASS varchar2(200),
	ROOM varchar2(100),
	CLIENTNAME varchar2(30),
	CREATEDTIME date,
	SESSIONMESSAGEID number(10),
	QUEUEDTIME timestamp,
	EXTRACTEDTIME timestamp,
	PROCESSEDTIME timestamp,
	DELIVEREDTIME timestamp,
	ISINCOMINGMESSAGE number(1),
	WIREFORMAT varchar2(30),
	SERIALIZEDMESSAGE varchar2(4000)
);

create sequence HTTPAUDITIDSEQ;

create table HTTPAUDIT (
	ID number(19) primary key,
	SESSIONID varchar2(100),
	USERNAME varchar2(30),
	ISPOSTREQUEST number(1),
	SESSIONREQUESTID number(10),
	SESSIONMESSAGEIDFROM number(10),
	SESSIONMESSAGEIDTO number(10)
);

create table CLIENTINFORESPONSETIME (
	CLIENTINFO varchar2(200),
	CREATEDTIME date,
	RESPONSETIME number(19),
	CONNECTIONTESTTIME number(19)
);

-- The holidays of each business center (USNY, GBLO, ...), served as the "Holiday" cache of
-- com.valrivik.shared.util.Holiday; the rows come from server-holidays.sql.
create table HOLIDAY (
	ID number(10) primary key,
	BUSINESSCENTER varchar2(10) not null,
	HOLIDAY date not null,
	DESCRIPTION varchar2(100),
	CREATEDBY varchar2(30),
	CREATEDTIME date,
	MODIFIEDBY varchar2(30),
	MODIFIEDTIME date
);
