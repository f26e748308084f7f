var bellatia = {};
bellatia.version = "0.9.1";
